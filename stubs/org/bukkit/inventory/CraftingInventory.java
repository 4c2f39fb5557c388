// Server API stand-in.
package org.bukkit.inventory;

/**
 * A class here; Bukkit's is an interface.
 */
public class CraftingInventory {
    private final ItemStack[] matrix;
    private ItemStack result;

    public CraftingInventory(ItemStack[] matrix) { this.matrix = matrix; }
    public ItemStack[] getMatrix() { return matrix; }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
