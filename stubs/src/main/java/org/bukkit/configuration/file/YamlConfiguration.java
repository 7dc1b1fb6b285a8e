// Stand-in for the Bukkit API's YamlConfiguration: a YAML file read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
  extends FileConfiguration
{
  /** Empty when the file can't be read. */
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8"))
    {
      config.root = new Yaml().load(in);
    }
    catch (IOException e)
    {
      // nothing to read
    }
    return config;
  }
}
