// Server API stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Set<Team> getTeams() { return Set.copyOf(teams.values()); }
    public Team getTeam(String name) { return teams.get(name); }
    /**
     * Returns an existing team; Bukkit throws.
     */
    public Team registerNewTeam(String name) { return teams.computeIfAbsent(name, Team::new); }
}
