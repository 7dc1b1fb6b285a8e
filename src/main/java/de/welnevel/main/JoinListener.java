package de.welnevel.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Rebuilds every online player's tab list when a player joins, so the newcomer sees everyone with
 * their prefixes and everyone sees him with his.
 */
public class JoinListener
  implements Listener
{
  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
    for (Player all : Bukkit.getOnlinePlayers()) {
      TabListManager.setTablist(all);
    }
  }
}
