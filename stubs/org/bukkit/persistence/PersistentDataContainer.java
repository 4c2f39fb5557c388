// Server API stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) { values.put(key, value); }
    /**
     * Wrong type throws ClassCastException; Bukkit throws IllegalArgumentException.
     */
    public <Z> Z get(NamespacedKey key, PersistentDataType<Z> type) { return type.type().cast(values.get(key)); }
    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.type().isInstance(values.get(key)); }
}
