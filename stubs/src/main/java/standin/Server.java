// Stand-in for a Bukkit server: enables plugins/*.jar, then runs console lines from standard input
// (join, op, chat, cmd, tab, stop, or a console command) and prints what they give.
package standin;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  private static final List<JavaPlugin> plugins = new ArrayList<>();
  private static final CommandSender console = new CommandSender("CONSOLE", true);

  public static void main(String[] args) throws Exception
  {
    File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
    for (File jar : jars == null ? new File[0] : jars) {
      enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
    }
    PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
      try
      {
        out.print(run(line));
      }
      catch (RuntimeException e)
      {
        out.println("error: " + e);
      }
    }
    stop();
  }

  /** Creates the main class that plugin.yml names, gives it its commands and enables it. */
  public static void enable(ClassLoader loader) throws Exception
  {
    Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
    plugin.init((String) yml.get("name"), ((Map<String, ?>) yml.getOrDefault("commands", new HashMap<>())).keySet());
    plugins.add(plugin);
    plugin.onEnable();
  }

  /** Disables the plug-ins and drops players and listeners. */
  public static void stop()
  {
    for (JavaPlugin plugin : plugins) {
      plugin.onDisable();
    }
    plugins.clear();
    Bukkit.players.clear();
    Bukkit.pluginManager = new PluginManager();
  }

  /** Runs one console line and gives what it printed. */
  public static String run(String line) throws UnsupportedEncodingException
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true, "UTF-8"));
    try
    {
      handle(line.trim());
    }
    finally
    {
      System.setOut(old);
    }
    return buffer.toString("UTF-8");
  }

  private static void handle(String line)
  {
    String[] words = line.split(" +");
    Player player = Bukkit.players.get(words.length > 1 ? words[1] : "");
    switch (words[0])
    {
      case "join":
        player = new Player(words[1]);
        Bukkit.players.put(words[1], player);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        break;
      case "op":
        player.op = true;
        break;
      case "chat":
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, line.split(" +", 3)[2]);
        Bukkit.getPluginManager().callEvent(chat);
        // The typed name is used here, whereas Bukkit formats with the player's display name.
        System.out.println(String.format(chat.getFormat(), words[1], chat.getMessage()));
        break;
      case "cmd":
        command(player, words[2], Arrays.copyOfRange(words, 3, words.length));
        break;
      case "tab":
        for (Team team : player.getScoreboard().getTeams()) {
          for (String entry : team.getEntries()) {
            System.out.println("[tab of " + words[1] + "] " + team.getPrefix() + entry);
          }
        }
        break;
      default:
        command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }

  private static void command(CommandSender sender, String label, String[] args)
  {
    // A label that no plug-in has does nothing here, whereas a Bukkit server answers with an
    // unknown-command message.
    for (JavaPlugin plugin : plugins) {
      if (plugin.getCommand(label) != null) {
        // The executor's result is ignored; on false, Bukkit sends the sender the command's usage
        // from plugin.yml, if one is given.
        plugin.getCommand(label).execute(sender, label, args);
        return;
      }
    }
  }
}
