// Server API stand-in.
package org.bukkit.scoreboard;

public record ScoreboardManager(Scoreboard getMainScoreboard) {
}
