/*
 * Lets players craft colored spectral arrows by putting a dye beside a spectral arrow, and makes
 * entities hit by them glow in that color for ten seconds. At enable, one shapeless recipe is
 * registered per dye, and its result carries the color's enum name under colorKey. When a bow
 * fires such an item, onShoot copies that tag onto the arrow entity. On damage, onHit reads the
 * tag back and applyGlow moves the target into a "glow_" team on the main scoreboard. The glowHits
 * map ties each target's timer to its latest hit.
 */
package org.brinera.renewedSpectral;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class RenewedSpectral extends JavaPlugin implements Listener {
    /**
     * Set in onEnable before any recipe or listener uses it; the same key tags both crafted items
     * and fired arrow entities.
     */
    private NamespacedKey colorKey;
    // The latest hit on each entry; only its timer ends the glow.
    private final Map<String, Object> glowHits = new HashMap<>();

    /**
     * Twelve dyes, one recipe each; green dye maps to DARK_GREEN and lime to GREEN.
     */
    private final Map<Material, ChatColor> dyeMap = Map.ofEntries(
            Map.entry(Material.WHITE_DYE, ChatColor.WHITE),
            Map.entry(Material.BLACK_DYE, ChatColor.BLACK),
            Map.entry(Material.RED_DYE, ChatColor.RED),
            Map.entry(Material.YELLOW_DYE, ChatColor.YELLOW),
            Map.entry(Material.GREEN_DYE, ChatColor.DARK_GREEN),
            Map.entry(Material.LIME_DYE, ChatColor.GREEN),
            Map.entry(Material.CYAN_DYE, ChatColor.DARK_AQUA),
            Map.entry(Material.LIGHT_BLUE_DYE, ChatColor.AQUA),
            Map.entry(Material.BLUE_DYE, ChatColor.BLUE),
            Map.entry(Material.PURPLE_DYE, ChatColor.DARK_PURPLE),
            Map.entry(Material.LIGHT_GRAY_DYE, ChatColor.GRAY),
            Map.entry(Material.GRAY_DYE, ChatColor.DARK_GRAY)
    );

    @Override
    public void onEnable() {
        // Must exist before registerRecipe runs below, since every result item is tagged with it.
        colorKey = new NamespacedKey(this, "spectral_color");

        getServer().getPluginManager().registerEvents(this, this);

        for (Map.Entry<Material, ChatColor> entry : dyeMap.entrySet()) {
            registerRecipe(entry.getKey(), entry.getValue());
        }
    }

    private void registerRecipe(Material dye, ChatColor color) {
        ItemStack result = new ItemStack(Material.SPECTRAL_ARROW);
        ItemMeta meta = result.getItemMeta();
        // Lore label per dye; the default covers any dye added to dyeMap without a case here.
        String displayName = switch (dye) {
            case WHITE_DYE -> "White";
            case BLACK_DYE -> "Black";
            case RED_DYE -> "Red";
            case YELLOW_DYE -> "Yellow";
            case GREEN_DYE -> "Dark Green";
            case LIME_DYE -> "Green";
            case CYAN_DYE -> "Dark Aqua";
            case LIGHT_BLUE_DYE -> "Aqua";
            case BLUE_DYE -> "Blue";
            case PURPLE_DYE -> "Purple";
            case LIGHT_GRAY_DYE -> "Gray";
            case GRAY_DYE -> "Dark Gray";
            default -> color.name();
        };

        // The black dye's label is drawn in white instead of convertColor's BLACK; the italic
        // decoration is switched off because lore text is italic by default.
        meta.lore(List.of(Component.text()
                .append(Component.text("Dye: ", NamedTextColor.GRAY))
                .append(Component.text(displayName, dye == Material.BLACK_DYE ? NamedTextColor.WHITE : convertColor(color)))
                .decoration(TextDecoration.ITALIC, false).build()
        ));
        // Stores the enum name, e.g. "DARK_AQUA" for cyan dye, which onHit parses back with
        // ChatColor.valueOf.
        meta.getPersistentDataContainer().set(colorKey, PersistentDataType.STRING, color.name());
        result.setItemMeta(meta);

        // One key per dye, e.g. "spectral_light_blue_dye".
        NamespacedKey recipeKey = new NamespacedKey(this, "spectral_" + dye.name().toLowerCase());
        ShapelessRecipe recipe = new ShapelessRecipe(recipeKey, result);
        recipe.addIngredient(Material.SPECTRAL_ARROW);
        recipe.addIngredient(dye);

        Bukkit.addRecipe(recipe);
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        // Nothing to block when no recipe matched.
        if (event.getInventory().getResult() == null) return;

        for (ItemStack item : event.getInventory().getMatrix()) {
            if (item == null) continue;
            // Any tagged spectral arrow in the grid clears the result, so colored arrows cannot be
            // re-dyed or used in any other recipe; untagged spectral arrows still craft normally.
            if (item.getType() == Material.SPECTRAL_ARROW &&
                    item.hasItemMeta() &&
                    item.getItemMeta().getPersistentDataContainer().has(colorKey, PersistentDataType.STRING)) {
                event.getInventory().setResult(null);
                return;
            }
        }
    }

    @EventHandler
    public void onShoot(EntityShootBowEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        // Only tagged spectral arrows go on; everything else keeps vanilla behavior.
        ItemStack consumable = event.getConsumable();
        if (consumable == null) return;
        if (consumable.getType() != Material.SPECTRAL_ARROW) return;

        if (!consumable.hasItemMeta()) return;
        PersistentDataContainer itemPdc = consumable.getItemMeta().getPersistentDataContainer();
        String color = itemPdc.get(colorKey, PersistentDataType.STRING);
        if (color == null) return;

        // The tag moves to the entity because the item is no longer at hand when the arrow hits.
        arrow.getPersistentDataContainer().set(colorKey, PersistentDataType.STRING, color);
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof AbstractArrow arrow)) return;
        // Arrows fired without a tagged item carry no tag and are ignored.
        String colorName = arrow.getPersistentDataContainer().get(colorKey, PersistentDataType.STRING);
        if (colorName == null) return;

        ChatColor color;
        // A stored string that is not a ChatColor constant throws here, and the hit then gets no
        // colored glow.
        try {
            color = ChatColor.valueOf(colorName);
        } catch (IllegalArgumentException ignored) {
            return;
        }

        applyGlow(event.getEntity(), color);
    }

    private void applyGlow(Entity entity, ChatColor color) {
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        String entry = entity.getScoreboardEntryName();

        // Clears earlier glow colors from this entry; teams without the "glow_" prefix are not
        // touched by this loop.
        for (Team existing : scoreboard.getTeams()) {
            if (existing.hasEntry(entry) && existing.getName().startsWith("glow_")) {
                existing.removeEntry(entry);
            }
        }

        // E.g. "glow_RED"; the team is created once and reused, and its color is set only at
        // creation.
        String teamName = "glow_" + color.name();
        Team team = scoreboard.getTeam(teamName);
        if (team == null) {
            team = scoreboard.registerNewTeam(teamName);
            team.setColor(color);
        }

        team.addEntry(entry);
        entity.setGlowing(true);

        // A copy is needed because team is reassigned above, so the anonymous class cannot capture
        // it.
        Team finalTeam = team;
        // Each hit gets a fresh token that replaces the previous one, so older timers fail
        // remove(entry, hit) and do nothing. Example: hits at tick 0 and tick 150 mean the timer
        // firing at tick 200 returns early, and the glow ends at tick 350.
        Object hit = new Object();
        glowHits.put(entry, hit);
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!glowHits.remove(entry, hit)) return;
                finalTeam.removeEntry(entry);
                // The team entry is dropped even for an entity that is no longer valid, but
                // setGlowing is called only on valid ones.
                if (!entity.isValid()) return;
                entity.setGlowing(false);
            }
        }.runTaskLater(this, 200L); // 200 ticks = 10 seconds
    }

    /**
     * Dark and light shades collapse into one lore color, e.g. DARK_AQUA and AQUA both become
     * AQUA; WHITE and any unlisted constant fall to WHITE.
     */
    private NamedTextColor convertColor(ChatColor color) {
        return switch (color) {
            case BLACK -> NamedTextColor.BLACK;
            case DARK_BLUE, BLUE -> NamedTextColor.BLUE;
            case DARK_GREEN, GREEN -> NamedTextColor.GREEN;
            case DARK_AQUA, AQUA -> NamedTextColor.AQUA;
            case DARK_RED, RED -> NamedTextColor.RED;
            case DARK_PURPLE, LIGHT_PURPLE -> NamedTextColor.LIGHT_PURPLE;
            case GOLD, YELLOW -> NamedTextColor.YELLOW;
            case GRAY -> NamedTextColor.GRAY;
            case DARK_GRAY -> NamedTextColor.DARK_GRAY;
            default -> NamedTextColor.WHITE;
        };
    }
}
