// Server API stand-in.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.ChatColor;

public class Team {
    private final String name;
    private final Set<String> entries = new HashSet<>();
    private ChatColor color;

    Team(String name) { this.name = name; }
    public String getName() { return name; }
    public void setColor(ChatColor color) { this.color = color; }
    public ChatColor getColor() { return color; }
    public boolean hasEntry(String entry) { return entries.contains(entry); }
    /**
     * Leaves the entry on other teams; Bukkit moves it.
     */
    public void addEntry(String entry) { entries.add(entry); }
    public void removeEntry(String entry) { entries.remove(entry); }
}
