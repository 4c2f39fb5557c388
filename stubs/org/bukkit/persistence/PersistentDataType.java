// Server API stand-in.
package org.bukkit.persistence;

public record PersistentDataType<Z>(Class<Z> type) {
    /**
     * Only STRING here.
     */
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}
