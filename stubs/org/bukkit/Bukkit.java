// Server API stand-in.
package org.bukkit;

import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Replaces any set server; Bukkit throws instead.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static void addRecipe(ShapelessRecipe recipe) { server.recipes.putIfAbsent(recipe.key(), recipe); }
    public static ScoreboardManager getScoreboardManager() { return server.scoreboardManager; }
}
