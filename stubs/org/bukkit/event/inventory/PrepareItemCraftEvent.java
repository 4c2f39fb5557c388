// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

/**
 * No recipe or repair flag, unlike Bukkit's event.
 */
public record PrepareItemCraftEvent(CraftingInventory getInventory) {
}
