// Stands in for the server API; main plays the server.
package org.bukkit;

import java.util.*;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.*;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager(new Scoreboard());
    private final Map<NamespacedKey, ShapelessRecipe> recipes = new HashMap<>();
    private final Queue<Map.Entry<Long, Runnable>> tasks = new PriorityQueue<>(Map.Entry.comparingByKey());
    private long currentTick;

    public PluginManager getPluginManager() { return pluginManager; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    // A key already taken keeps its recipe.
    public void addRecipe(ShapelessRecipe recipe) { recipes.putIfAbsent(recipe.key(), recipe); }

    // Lays the items in a 3x3 grid and returns its result slot once the listeners saw it.
    public ItemStack craft(ItemStack... items) {
        CraftingInventory grid = new CraftingInventory(Arrays.copyOf(items, 9));
        List<Material> laid = Arrays.stream(items).map(ItemStack::getType).sorted().toList();
        for (ShapelessRecipe recipe : recipes.values()) {
            if (recipe.ingredients().stream().sorted().toList().equals(laid)) grid.setResult(recipe.result());
        }
        pluginManager.callEvent(new PrepareItemCraftEvent(grid));
        return grid.getResult();
    }

    public void runTaskLater(Runnable task, long delay) { tasks.add(Map.entry(currentTick + delay, task)); }

    // Runs, in order, each task whose tick has come.
    public void tick(long ticks) {
        currentTick += ticks;
        while (!tasks.isEmpty() && tasks.peek().getKey() <= currentTick) tasks.poll().getValue().run();
    }
}
