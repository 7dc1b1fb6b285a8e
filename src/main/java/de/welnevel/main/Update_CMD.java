/*
 * Handles /prefix for holders of system.prefix. help prints the command list, and reload reads the
 * config file again and rebuilds every online player's tab list.
 */
package de.welnevel.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Update_CMD
  implements CommandExecutor
{
  public static File file;
  
  /**
   * Only "help" and "reload" are handled, and any other single argument lists them. With two or
   * more arguments the command sends nothing.
   */
  public boolean onCommand(CommandSender p, Command cmd, String label, String[] args)
  {
    if (cmd.getName().equalsIgnoreCase("prefix")) {
      if (p.hasPermission("system.prefix"))
      {
        if (args.length == 0)
        {
          p.sendMessage("§7§m---------------------------------------");
          p.sendMessage("§7Verfügbare Commands§8 ➝");
          p.sendMessage("§c/prefix reload");
          p.sendMessage("§c/prefix help");
          p.sendMessage("§7§m---------------------------------------");
        }
        if (args.length == 1) {
          if (args[0].equalsIgnoreCase("help"))
          {
            p.sendMessage("§7§m---------------------------------------");
            p.sendMessage("§7Verfügbare Commands§8 ➝");
            p.sendMessage("§c/prefix reload");
            p.sendMessage("§c/prefix help");
            p.sendMessage("§7§m---------------------------------------");
          }
          else if (args[0].equalsIgnoreCase("reload"))
          {
            // The Reload message comes from the config that is still loaded, before cfg is
            // replaced. The chat listener needs no step here because it reads Main.cfg on every
            // message.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Reload")));
            Main.file = new File("plugins/PrefixSystem", "config.yml");
            Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
            // Tab prefixes are stored in scoreboard teams, so every online player's board is
            // rebuilt from the new cfg.
            for (Player all : Bukkit.getOnlinePlayers()) {
              TabListManager.setTablist(all);
            }
          }
          else
          {
            // An unknown argument calls the method again with no arguments, which prints the same
            // help block.
            onCommand(p, cmd, label, new String[0]);
          }
        }
      }
      else {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("KeineRechte")));
      }
    }
    // Returning true in every branch keeps Bukkit from printing the command's usage text.
    return true;
  }
}
