/*
 * Runs the plug-in end to end through Server and compares the printed output exactly. Before each
 * test, the config is removed and a permissions file is written, putting Carl in Admin and Premium
 * and Dave in VIP; then the plug-in is enabled. Helpers join the output of a sequence of console
 * lines into one string and build the expected tab-list lines.
 */
package de.welnevel.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Through the stand-in server, in target/server. Alice is an Owner, Bob in no group. */
public class PrefixSystemTest
{
  static final Path CONFIG = Paths.get("plugins/PrefixSystem/config.yml");
  static final String LINE = "[to Alice] §7§m---------------------------------------\n";
  static final String HELP = LINE + "[to Alice] §7Verfügbare Commands§8 ➝\n[to Alice] §c/prefix reload\n"
      + "[to Alice] §c/prefix help\n" + LINE;
  
  @BeforeEach
  public void start() throws Exception
  {
    // Without this, saveDefaultConfig keeps an existing file, so a config edited by the reload
    // test would leak into later tests.
    Files.deleteIfExists(CONFIG);
    // Files.write fails when the parent folder is missing.
    new File("plugins/PermissionsEx").mkdirs();
    write(Paths.get("plugins/PermissionsEx/permissions.yml"),
        "users: {Alice: {group: [Owner]}, Carl: {group: [Admin, Premium]}, Dave: {group: [VIP]}}");
    Server.enable(getClass().getClassLoader());
  }
  
  @AfterEach
  public void stop()
  {
    // Players, plug-ins and listeners live in static fields, so clearing them gives each test an
    // empty server.
    Server.stop();
  }
  
  static String run(String... lines) throws Exception
  {
    String out = "";
    for (String line : lines) {
      // Each Server.run returns only what that one line printed, newline included.
      out += Server.run(line);
    }
    return out;
  }
  
  static void write(Path path, String text) throws Exception
  {
    Files.write(path, text.getBytes("UTF-8"));
  }
  
  static String tab(String viewer, String... lines)
  {
    // Each expected line starts with "[", so "[§4Owner §7| Alice\n" becomes "[tab of Bob] §4Owner
    // §7| Alice\n" for viewer Bob.
    return String.join("", lines).replace("[", "[tab of " + viewer + "] ");
  }
  
  @Test
  public void enablingWritesTheDefaultConfigAndPrefixAnswers() throws Exception
  {
    Path bundled = Paths.get(getClass().getClassLoader().getResource("config.yml").toURI());
    assertArrayEquals(Files.readAllBytes(bundled), Files.readAllBytes(CONFIG));
    // A bare console line goes to the operator sender named CONSOLE, so it gets the same help
    // text, addressed to CONSOLE.
    assertEquals(HELP.replace("Alice", "CONSOLE"), run("prefix"));
  }
  
  @Test
  public void chatLinesCarryTheGroupPrefix() throws Exception
  {
    run("join Alice", "join Bob");
    assertEquals("§4Owner §8| §4Alice§7: Hallo 100%\n", run("chat Alice Hallo 100%"));
    assertEquals("§7Spieler §8| §7Bob§7: hi\n", run("chat Bob hi"));
  }
  
  @Test
  public void everyTabListShowsEveryoneInRankOrder() throws Exception
  {
    // Bob joins first, yet Alice is listed first: the scoreboard keeps its teams sorted by name,
    // so the order follows the team names, not the join order.
    run("join Bob", "join Alice");
    for (String viewer : new String[] { "Alice", "Bob" }) {
      assertEquals(tab(viewer, "[§4Owner §7| Alice\n", "[§7Spieler §7| Bob\n"), run("tab " + viewer));
    }
  }
  
  @Test
  public void prefixAndPrefixHelpListTheCommands() throws Exception
  {
    // Players have permissions only as operators.
    run("join Alice", "op Alice");
    assertEquals(HELP, run("cmd Alice prefix"));
    assertEquals(HELP, run("cmd Alice prefix help"));
  }
  
  @Test
  public void reloadAppliesTheEditedConfigToChatAndEveryTabList() throws Exception
  {
    run("join Alice", "join Bob", "op Alice");
    // The file is changed on disk after the joins, so only the reload can bring the new names into
    // chat and the tab lists.
    write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replace("&4Owner", "&4Chef").replace("&7Spieler", "&7Gast"));
    assertEquals("[to Alice] §aDie Config wurde neu geladen.\n", run("cmd Alice prefix reload"));
    assertEquals("§4Chef §8| §4Alice§7: hi\n", run("chat Alice hi"));
    for (String viewer : new String[] { "Alice", "Bob" }) {
      assertEquals(tab(viewer, "[§4Chef §7| Alice\n", "[§7Gast §7| Bob\n"), run("tab " + viewer));
    }
  }
  
  @Test
  public void prefixIsRefusedWithoutPermissionAndListsTheCommandsForAnUnknownArgument() throws Exception
  {
    run("join Alice", "join Bob", "op Alice");
    assertEquals("[to Bob] §cDazu hast du keine Rechte.\n", run("cmd Bob prefix"));
    assertEquals(HELP, run("cmd Alice prefix foo"));
    // Unlike an unknown single argument, an extra word after reload gets no reply at all.
    assertEquals("", run("cmd Alice prefix reload now"));
  }
  
  /** Tab list and chat take a player's highest group; an unknown group sorts as Spieler. */
  @Test
  public void groupRules() throws Exception
  {
    // Carl shows with Admin's prefix rather than Premium's; Dave, in VIP, shows as Spieler.
    run("join Dave", "join Carl");
    assertEquals(tab("Dave", "[§cAdmin §7| Carl\n", "[§7Spieler §7| Dave\n"), run("tab Dave"));
    assertEquals("§cAdmin §8| §cCarl§7: hi\n", run("chat Carl hi"));
  }
}
