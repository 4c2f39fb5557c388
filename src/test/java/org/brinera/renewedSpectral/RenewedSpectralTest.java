package org.brinera.renewedSpectral;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scoreboard.*;
import org.junit.jupiter.api.Test;

class RenewedSpectralTest {
    private final Server server = new Server();
    private final RenewedSpectral plugin = new RenewedSpectral();
    private final Scoreboard board = server.getScoreboardManager().getMainScoreboard();

    RenewedSpectralTest() {
        Bukkit.setServer(server);
        plugin.onEnable();
    }

    private ItemStack dye(Material dye) {
        return server.craft(new ItemStack(SPECTRAL_ARROW), new ItemStack(dye));
    }

    private Entity shoot(ItemStack consumable, Entity target) {
        AbstractArrow arrow = new AbstractArrow();
        server.getPluginManager().callEvent(new EntityShootBowEvent(arrow, consumable));
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(arrow, target));
        return target;
    }

    // The lore line is "Dye: " then the colour's name.
    private Component loreName(ItemStack arrow) {
        return arrow.getItemMeta().lore().get(0).children().get(1);
    }

    @Test
    void dyeTagsTheArrowAndNamesItsColour() {
        ItemStack green = dye(GREEN_DYE);
        assertEquals(SPECTRAL_ARROW, green.getType());
        assertEquals("DARK_GREEN", green.getItemMeta().getPersistentDataContainer()
                .get(new NamespacedKey(plugin, "spectral_color"), PersistentDataType.STRING));
        assertEquals(Component.text("Dark Green", NamedTextColor.GREEN), loreName(green));
        assertEquals(NamedTextColor.WHITE, loreName(dye(BLACK_DYE)).color());
    }

    @Test
    void dyedArrowCannotBeDyedAgain() {
        assertNull(server.craft(dye(RED_DYE), new ItemStack(BLUE_DYE)));
        assertNotNull(dye(BLUE_DYE));
    }

    @Test
    void hitEntityGlowsOnItsColourTeamFor200Ticks() {
        Entity target = shoot(dye(CYAN_DYE), new Entity());
        Team team = board.getTeam("glow_DARK_AQUA");
        assertTrue(target.isGlowing() && team.hasEntry(target.getScoreboardEntryName()));
        assertEquals(ChatColor.DARK_AQUA, team.getColor());
        server.tick(199);
        assertTrue(target.isGlowing());
        server.tick(1);
        assertFalse(target.isGlowing() || team.hasEntry(target.getScoreboardEntryName()));
    }

    @Test
    void secondHitMovesTheEntityToTheNewTeam() {
        String entry = shoot(dye(BLUE_DYE), shoot(dye(RED_DYE), new Entity())).getScoreboardEntryName();
        assertFalse(board.getTeam("glow_RED").hasEntry(entry));
        assertTrue(board.getTeam("glow_BLUE").hasEntry(entry));
    }

    @Test
    void undyedArrowGivesNoGlow() {
        assertFalse(shoot(new ItemStack(SPECTRAL_ARROW), new Entity()).isGlowing());
        assertTrue(board.getTeams().isEmpty());
    }
}
