/*
 * Builds per-player scoreboards whose teams group online players by rank, so the tab list shows a
 * configured prefix and is ordered by rank. setTablist creates a new board and registers one team
 * per rank, each with a TabPrefix.<rank> prefix from Main.cfg. It puts every online player's name
 * into the team chosen by getTeamNormal and gives that board to the one player passed in. Calling
 * it for each online player, as the reload command does, gives everyone the same view.
 */
package de.welnevel.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TabListManager {
	/**
	 * Holds the board built by the latest setTablist call. Each call overwrites it, so it does not
	 * track any single player's board.
	 */
	public static Scoreboard board;

	/**
	 * Picks the team by checking PermissionsEx groups from the highest rank down, in the same
	 * order as the chat prefixes. Players in no listed group fall back to the Spieler team 011k.
	 * Every name returned here is registered by setTablist, so with a board from setTablist the
	 * result is never null.
	 */
	public static Team getTeamNormal(final Scoreboard board, final Player p) {
		if (PermissionsEx.getUser(p).inGroup("Owner")) {
			return board.getTeam("0001a");
		} else if (PermissionsEx.getUser(p).inGroup("Admin")) {
			return board.getTeam("001a");
		} else if (PermissionsEx.getUser(p).inGroup("Dev")) {
			return board.getTeam("002b");
		} else if (PermissionsEx.getUser(p).inGroup("Content")) {
			return board.getTeam("002c");
		} else if (PermissionsEx.getUser(p).inGroup("SrMod")) {
			return board.getTeam("003c");
		} else if (PermissionsEx.getUser(p).inGroup("Mod")) {
			return board.getTeam("004d");
		} else if (PermissionsEx.getUser(p).inGroup("Sup")) {
			return board.getTeam("005e");
		} else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			return board.getTeam("006f");
		} else if (PermissionsEx.getUser(p).inGroup("YTber")) {
			return board.getTeam("007g");
		} else if (PermissionsEx.getUser(p).inGroup("Premium+")) {
			return board.getTeam("008h");
		} else if (PermissionsEx.getUser(p).inGroup("Legenda")) {
			return board.getTeam("009i");
		} else if (PermissionsEx.getUser(p).inGroup("Premium")) {
			return board.getTeam("010j");
		} else if (PermissionsEx.getUser(p).inGroup("Spieler")) {
			return board.getTeam("011k");
		} else {
			return board.getTeam("011k");
		}
	}

	public static void setTablist(final Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		// team names sort the tab list by rank
		final Team Owner = board.registerNewTeam("0001a");
		// The tab list orders teams by comparing their names as strings. "0001a" sorts before
		// "001a" because its fourth character 0 is less than 1, and "002b" sorts before "002c" by
		// its last letter.
		final Team Admin = board.registerNewTeam("001a");
		final Team Dev = board.registerNewTeam("002b");
		final Team Content = board.registerNewTeam("002c");
		final Team SrMod = board.registerNewTeam("003c");
		final Team Mod = board.registerNewTeam("004d");
		final Team Supporter = board.registerNewTeam("005e");
		final Team Builder = board.registerNewTeam("006f");
		final Team YouTuber = board.registerNewTeam("007g");
		final Team PremiumPlus = board.registerNewTeam("008h");
		final Team Legenda = board.registerNewTeam("009i");
		final Team Premium = board.registerNewTeam("010j");
		final Team Spieler = board.registerNewTeam("011k");
		Spieler.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Spieler")));
		Premium.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Premium")));
		Legenda.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Legenda")));
		PremiumPlus.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Premium+")));
		YouTuber.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.YTber")));
		Builder.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Builder")));
		Supporter.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Sup")));
		Mod.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Mod")));
		SrMod.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.SrMod")));
		Content.setPrefix(
				ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Content")));
		Dev.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Dev")));
		Admin.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Admin")));
		Owner.setPrefix(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TabPrefix.Owner")));
		// Entries cover only the players online at this moment. Other players' boards change only
		// when setTablist is called for them.
		for (final Player all : Bukkit.getOnlinePlayers()) {
			final Team playerTeam = getTeamNormal(board, all);
			if (!playerTeam.hasEntry(all.getName())) {
				playerTeam.addEntry(all.getName());
			}
		}
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		p.setScoreboard(board);
	}
}
