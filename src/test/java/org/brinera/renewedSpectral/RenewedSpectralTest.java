/*
 * Drives the plugin through the stub server: it crafts dyes onto spectral arrows, shoots the
 * arrows at entities and advances ticks, then checks the stored colour, lore, glow and team
 * membership. JUnit builds a new instance for each test, and the constructor installs a fresh
 * Server and enables the plugin. So each test starts with no recipes, no tasks and an empty
 * scoreboard.
 */
package org.brinera.renewedSpectral;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.*;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scoreboard.*;
import org.junit.jupiter.api.Test;

class RenewedSpectralTest {
    private final Server server = new Server();
    private final RenewedSpectral plugin = new RenewedSpectral();
    private final Scoreboard board;

    RenewedSpectralTest() {
        Bukkit.setServer(server);
        plugin.onEnable();
        board = Bukkit.getScoreboardManager().getMainScoreboard();
    }

    private ItemStack dye(Material dye) {
        // Returns what the listeners leave in the result slot, which is null when no recipe
        // matched or a listener cleared it.
        return server.craft(new ItemStack(SPECTRAL_ARROW), new ItemStack(dye));
    }

    @Test
    void dyeTagsTheArrowAndNamesItsColour() {
        ItemStack green = dye(GREEN_DYE);
        assertEquals("DARK_GREEN", green.getItemMeta().getPersistentDataContainer()
                .get(new NamespacedKey(plugin, "spectral_color"), PersistentDataType.STRING));
        // DARK_GREEN is expected to show as "Dark Green" in GREEN, so the shown colour need not
        // equal the stored one.
        assertEquals(Component.text("Dark Green", NamedTextColor.GREEN), green.getItemMeta().lore().get(0).children().get(1));
        assertEquals(NamedTextColor.WHITE, dye(BLACK_DYE).getItemMeta().lore().get(0).children().get(1).color());
    }

    @Test
    void dyedArrowCannotBeDyedAgain() {
        assertNull(server.craft(dye(RED_DYE), new ItemStack(BLUE_DYE)));
        // Blue still crafts on a plain arrow, so the null above comes from the arrow's existing
        // dye.
        assertNotNull(dye(BLUE_DYE));
    }

    @Test
    void hitEntityGlowsOnItsColourTeamFor200Ticks() {
        Entity target = server.shoot(dye(CYAN_DYE), new Entity());
        Entity removed = server.shoot(dye(CYAN_DYE), new Entity());
        removed.remove();
        // Cyan dye maps to DARK_AQUA, so its team is glow_DARK_AQUA.
        Team team = board.getTeam("glow_DARK_AQUA");
        assertEquals(ChatColor.DARK_AQUA, team.getColor());
        // Expiry is due at tick 200. At 199 the glow holds; one more tick ends it and also clears
        // the removed entity's entry.
        server.tick(199);
        assertTrue(target.isGlowing() && team.hasEntry(target.getScoreboardEntryName()));
        server.tick(1);
        assertFalse(target.isGlowing() || team.hasEntry(target.getScoreboardEntryName()) || team.hasEntry(removed.getScoreboardEntryName()));
    }

    @Test
    void secondHitMovesTheEntityToTheNewTeam() {
        Entity target = server.shoot(dye(RED_DYE), new Entity());
        server.tick(100);
        String entry = server.shoot(dye(BLUE_DYE), target).getScoreboardEntryName();
        assertFalse(board.getTeam("glow_RED").hasEntry(entry));
        // The red hit's expiry falls due here at tick 200, yet the blue glow must still hold.
        server.tick(100);
        assertTrue(target.isGlowing() && board.getTeam("glow_BLUE").hasEntry(entry));
    }

    @Test
    void undyedArrowGivesNoGlow() {
        assertFalse(server.shoot(new ItemStack(SPECTRAL_ARROW), new Entity()).isGlowing());
        // Enabling the plugin registers no teams up front.
        assertTrue(board.getTeams().isEmpty());
    }
}
