// Stand-in for the GroupManager plugin: a group prefix for each player name.
package org.anjocaido.groupmanager;

import java.util.HashMap;
import java.util.Map;

import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {
  public final Map<String, String> prefixes = new HashMap<>();

  public WorldsHolder getWorldsHolder() {
    return new WorldsHolder(prefixes);
  }
}
