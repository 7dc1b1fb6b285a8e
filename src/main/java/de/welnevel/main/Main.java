/*
 * On enable it writes the default config and registers the chat listener, the join listener and
 * the prefix command. It then loads the config into static fields that the other classes read.
 */
package de.welnevel.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
  implements Listener
{
  public static Main instance;
  public static File file;
  public static FileConfiguration cfg;
  
  public Main()
  {
    instance = this;
  }
  
  public void onEnable()
  {
    saveDefaultConfig();
    Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
    Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
    getCommand("prefix").setExecutor(new Update_CMD());
    // The config is read from a fixed path, and Update_CMD replaces both file and cfg on reload.
    file = new File("plugins/PrefixSystem", "config.yml");
    cfg = YamlConfiguration.loadConfiguration(file);
  }
  
  public void onDisable() {}
}
