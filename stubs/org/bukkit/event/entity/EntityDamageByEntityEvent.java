// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * No damage amount or cancel, unlike Bukkit's event.
 */
public record EntityDamageByEntityEvent(Entity getDamager, Entity getEntity) {
}
