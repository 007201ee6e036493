// Stand-in for GroupManager's WorldsHolder: the same prefixes in every world.
package org.anjocaido.groupmanager.dataholder.worlds;

import java.util.Map;

import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;
import org.bukkit.entity.Player;

public class WorldsHolder {
  private final Map<String, String> prefixes;

  public WorldsHolder(Map<String, String> prefixes) {
    this.prefixes = prefixes;
  }

  public AnjoPermissionsHandler getWorldPermissions(Player p) {
    return new AnjoPermissionsHandler(prefixes);
  }
}
