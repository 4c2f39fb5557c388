// Server API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;
import net.kyori.adventure.text.Component;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    private List<Component> lore;

    /**
     * Null throws here; Paper's lore(null) clears the lore.
     */
    public void lore(List<? extends Component> lore) { this.lore = List.copyOf(lore); }
    public List<Component> lore() { return lore; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
