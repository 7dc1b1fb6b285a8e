// Stand-in for PermissionsEx: each user's groups come from plugins/PermissionsEx/permissions.yml
// (users: NAME: group: [GROUP, ...]).
package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx
{
  public static PermissionUser getUser(Player player)
  {
    return new PermissionUser(YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml"))
        .get("users." + player.getName() + ".group"));
  }
}
