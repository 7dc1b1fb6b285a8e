// Stand-in for the Bukkit API's Player: a command sender that is shown a scoreboard.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player
  extends CommandSender
{
  private Scoreboard scoreboard = new Scoreboard();

  public Player(String name)
  {
    super(name, false);
  }

  public Scoreboard getScoreboard()
  {
    return scoreboard;
  }

  public void setScoreboard(Scoreboard scoreboard)
  {
    this.scoreboard = scoreboard;
  }
}
