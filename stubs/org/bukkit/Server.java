// Server API stand-in; main plays the server.
package org.bukkit;

import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;

/**
 * A concrete class here, whereas Bukkit's Server is an interface; craft, shoot and tick stand in
 * for events and ticks that a running server produces itself.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    final ScoreboardManager scoreboardManager = new ScoreboardManager(new Scoreboard());
    final Map<NamespacedKey, ShapelessRecipe> recipes = new HashMap<>();
    private final Queue<Map.Entry<Long, Runnable>> tasks = new PriorityQueue<>(Map.Entry.comparingByKey());
    private long currentTick;

    public PluginManager getPluginManager() { return pluginManager; }

    // Returns the result slot as the listeners left it.
    public ItemStack craft(ItemStack... items) {
        CraftingInventory grid = new CraftingInventory(items);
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
        // The clock jumps by all ticks at once, so due tasks run together instead of one tick at a
        // time as on a server.
        currentTick += ticks;
        while (!tasks.isEmpty() && tasks.peek().getKey() <= currentTick) tasks.poll().getValue().run();
    }

    // Loads the class that plugin.yml names and plays each dye given through it.
    public static void main(String[] dyes) throws Exception {
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        Server server = new Server();
        Bukkit.setServer(server);
        plugin.onEnable();
        for (String name : dyes) {
            ItemStack dye = new ItemStack(Material.valueOf(name));
            ItemStack arrow = server.craft(new ItemStack(Material.SPECTRAL_ARROW), dye);
            Component lore = arrow.getItemMeta().lore().get(0).children().get(1);
            System.out.println(name + ": " + ((TextComponent) lore).content() + " in " + lore.color() + ", dyed again " + server.craft(arrow, dye));
            Entity target = server.shoot(arrow, new Entity());
            for (Team team : server.scoreboardManager.getMainScoreboard().getTeams()) {
                if (team.hasEntry(target.getScoreboardEntryName())) System.out.print("  glows " + target.isGlowing() + " on " + team.getName() + " in " + team.getColor());
            }
            server.tick(200);
            System.out.println(", 200 ticks later " + target.isGlowing());
        }
        System.out.println("undyed: glows " + server.shoot(new ItemStack(Material.SPECTRAL_ARROW), new Entity()).isGlowing());
    }

    // Shoots the item from a bow into the target.
    public Entity shoot(ItemStack consumable, Entity target) {
        AbstractArrow arrow = new AbstractArrow();
        pluginManager.callEvent(new EntityShootBowEvent(arrow, consumable));
        pluginManager.callEvent(new EntityDamageByEntityEvent(arrow, target));
        return target;
    }
}
