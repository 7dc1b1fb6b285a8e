// Stand-in for the Bukkit API's CommandSender: prints what it is sent; only operators have permissions.
package org.bukkit.command;

public class CommandSender
{
  private final String name;
  public boolean op;

  public CommandSender(String name, boolean op)
  {
    this.name = name;
    this.op = op;
  }

  public String getName()
  {
    return name;
  }

  public void sendMessage(String message)
  {
    System.out.println("[to " + name + "] " + message);
  }

  public boolean hasPermission(String permission)
  {
    return op;
  }
}
