// Stand-in for the PermissionsEx plugin: a rank prefix for each player name.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
  public final Map<String, String> prefixes = new HashMap<>();

  public static PermissionUser getUser(Player p) {
    PermissionsEx pex = (PermissionsEx) Bukkit.getPluginManager().getPlugin("PermissionsEx");
    return new PermissionUser(pex.prefixes.getOrDefault(p.getName(), ""));
  }
}
