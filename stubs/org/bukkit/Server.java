// Stand-in for a Bukkit server: it loads the plug-in that plugin.yml on the class path names and
// hands it the commands that a player types. Its main is the project's start (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final File pluginsFolder;

  public Server(File pluginsFolder) {
    this.pluginsFolder = pluginsFolder;
    // Every new Server replaces the static one, which lets each test build its own; Bukkit's
    // setServer refuses a second server.
    Bukkit.server = this;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name.toLowerCase());
  }

  public void enable(String name, JavaPlugin plugin) {
    pluginManager.plugins.put(name, plugin);
    plugin.enable(this, new File(pluginsFolder, name));
  }

  @SuppressWarnings("unchecked")
  public void load() throws Exception {
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) yml.get("commands");
    entries.forEach((name, entry) -> commands.put(name.toLowerCase(), new PluginCommand(name, String.valueOf(entry.getOrDefault("usage", "")))));
    enable((String) yml.get("name"), (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance());
  }

  /** Runs a line such as "/nick Bob" as the player's command. */
  public void dispatch(Player p, String line) {
    String[] words = line.trim().replaceFirst("^/", "").split(" +");
    PluginCommand command = getPluginCommand(words[0]);
    if (command == null) {
      p.sendMessage("Unknown command: /" + words[0]);
    } else {
      command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }

  /** args: the player's name, then their permissions; -Dpex or -Dgm: their rank prefix there. */
  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("plugins"));
    Player p = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
    if (System.getProperty("pex") != null) {
      PermissionsEx pex = new PermissionsEx();
      pex.prefixes.put(p.getName(), System.getProperty("pex"));
      server.enable("PermissionsEx", pex);
    }
    if (System.getProperty("gm") != null) {
      GroupManager gm = new GroupManager();
      gm.prefixes.put(p.getName(), System.getProperty("gm"));
      server.enable("GroupManager", gm);
    }
    server.load();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      server.dispatch(p, line);
      System.out.println("display name: " + p.getDisplayName() + " | tab list: " + p.getPlayerListName());
    }
  }
}
