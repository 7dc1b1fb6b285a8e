// Stand-in for the Bukkit API's Scoreboard: teams by name, in the order of their names.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class Scoreboard
{
  private final Map<String, Team> teams = new TreeMap<>();

  public Team registerNewTeam(String name)
  {
    Team team = new Team();
    teams.put(name, team);
    return team;
  }

  public Team getTeam(String name)
  {
    return teams.get(name);
  }

  public Collection<Team> getTeams()
  {
    return teams.values();
  }
}
