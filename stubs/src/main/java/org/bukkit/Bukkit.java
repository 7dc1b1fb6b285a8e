// Stand-in for the Bukkit API's Bukkit class: online players, plug-in and scoreboard managers.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit
{
  public static final Map<String, Player> players = new LinkedHashMap<>();
  public static PluginManager pluginManager = new PluginManager();

  public static PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public static ScoreboardManager getScoreboardManager()
  {
    // A new manager is returned on each call, unlike Bukkit, which returns the server's one
    // manager.
    return new ScoreboardManager();
  }

  public static Collection<Player> getOnlinePlayers()
  {
    return players.values();
  }
}
