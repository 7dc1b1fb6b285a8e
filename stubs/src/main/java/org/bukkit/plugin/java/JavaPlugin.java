// Stand-in for the Bukkit API's JavaPlugin: data folder, default config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
  private File dataFolder;
  private final Map<String, PluginCommand> commands = new HashMap<>();

  public final void init(String name, Iterable<String> commandNames)
  {
    dataFolder = new File("plugins", name);
    for (String command : commandNames) {
      commands.put(command, new PluginCommand(command));
    }
  }

  /** Copies the jar's config.yml to the data folder unless it is there. */
  public void saveDefaultConfig()
  {
    dataFolder.mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
    {
      Files.copy(in, new File(dataFolder, "config.yml").toPath());
    }
    catch (FileAlreadyExistsException e)
    {
      // kept as it is
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public PluginCommand getCommand(String name)
  {
    return commands.get(name);
  }

  public void onEnable() {}

  public void onDisable() {}
}
