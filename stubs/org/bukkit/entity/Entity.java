// Server API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * A class here; Bukkit's Entity is an interface.
 */
public class Entity {
    private final String entryName = UUID.randomUUID().toString();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private boolean glowing, removed;

    public String getScoreboardEntryName() { return entryName; }
    public void setGlowing(boolean glowing) { this.glowing = glowing; }
    public boolean isGlowing() { return glowing; }
    public void remove() { removed = true; }
    public boolean isValid() { return !removed; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
