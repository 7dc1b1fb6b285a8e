// Stand-in for PermissionsEx's PermissionUser: the groups a player is in, or default when none.
package ru.tehkode.permissions;

import java.util.List;

public class PermissionUser
{
  private final Object groups;

  public PermissionUser(Object groups)
  {
    this.groups = groups;
  }

  public boolean inGroup(String group)
  {
    return groups instanceof List ? ((List<?>) groups).contains(group) : group.equals("default");
  }
}
