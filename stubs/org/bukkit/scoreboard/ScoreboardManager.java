// Stands in for the server API.
package org.bukkit.scoreboard;

public record ScoreboardManager(Scoreboard getMainScoreboard) {
}
