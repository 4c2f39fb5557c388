// Server API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public record ShapelessRecipe(NamespacedKey key, ItemStack result, List<Material> ingredients) {
    public ShapelessRecipe(NamespacedKey key, ItemStack result) { this(key, result, new ArrayList<>()); }
    /**
     * No nine-ingredient cap, unlike Bukkit.
     */
    public void addIngredient(Material ingredient) { ingredients.add(ingredient); }
}
