// Server API stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    /**
     * Namespace comes from the class name, not the plugin name.
     */
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getClass().getSimpleName().toLowerCase(), key); }
}
