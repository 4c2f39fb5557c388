// Stands in for the server API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final String entryName = UUID.randomUUID().toString();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private boolean glowing, valid = true;

    public String getScoreboardEntryName() { return entryName; }
    public void setGlowing(boolean glowing) { this.glowing = glowing; }
    public boolean isGlowing() { return glowing; }
    public boolean isValid() { return valid; }
    public void remove() { valid = false; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
