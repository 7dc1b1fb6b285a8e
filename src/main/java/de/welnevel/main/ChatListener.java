/*
 * Rewrites each chat message's format so it starts with the sender's rank prefix from the plugin
 * config, then the player name, a gray colon and the text. The rank is the first PermissionsEx
 * group the player belongs to. The prefix string is read from Main.cfg under ChatPrefix.<group> on
 * every message, so a config reload takes effect on the next message without registering anything
 * again.
 */
package de.welnevel.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatListener
  implements Listener
{
  /**
   * Runs for each chat message and only changes the format; it never cancels the event or changes
   * who receives it.
   */
  @EventHandler
  public void onChat(AsyncPlayerChatEvent e)
  {
    Player p = e.getPlayer();
    
    // escape % so the message is not read as a format specifier
    String message = e.getMessage().replace("%", "%%");
    // the first matching group wins, checked from the highest rank down
    if (PermissionsEx.getUser(p).inGroup("Owner")) {
      // The message goes into the format itself rather than through a %2$s placeholder, so
      // Bukkit's later String.format call only turns each %% back into %. For example "100% sure"
      // becomes "100%% sure" here and is shown as "100% sure". With a configured prefix of
      // "&4Owner " the line sent is "§4Owner " plus the name, "§7: " and the message.
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Owner")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Admin")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Admin")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Dev")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Dev")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Content")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Content")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("SrMod")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.SrMod")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Mod")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Mod")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Sup")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Sup")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Builder")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Builder")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("YTber")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.YTber")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Premium+")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Premium+")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Legenda")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Legenda")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Premium")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Premium")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("Spieler")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Spieler")) + p.getName() + "§7: " + message);
    }
    else if (PermissionsEx.getUser(p).inGroup("default")) {
      e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("ChatPrefix.Spieler")) + p.getName() + "§7: " + message);
    }
  }
}
