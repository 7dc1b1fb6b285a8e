// Stand-in for the Bukkit API's Team: a prefix and the names it is shown before.
package org.bukkit.scoreboard;

import java.util.Set;
import java.util.TreeSet;

public class Team
{
  private String prefix = "";
  private final Set<String> entries = new TreeSet<>();

  public void setPrefix(String prefix)
  {
    this.prefix = prefix;
  }

  public String getPrefix()
  {
    return prefix;
  }

  public boolean hasEntry(String entry)
  {
    return entries.contains(entry);
  }

  public void addEntry(String entry)
  {
    entries.add(entry);
  }

  public Set<String> getEntries()
  {
    return entries;
  }
}
