// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * No bow, force or cancel, unlike Bukkit's event.
 */
public record EntityShootBowEvent(Entity getProjectile, ItemStack getConsumable) {
}
