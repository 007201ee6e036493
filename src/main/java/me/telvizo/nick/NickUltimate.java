/*
 * Starts the nick plug-in. On enable it copies the default config when none exists, reads the chat
 * prefix, four messages and the nick length limit into static fields, turning each '&' into the
 * '§' colour sign, and gives the nick and unnick commands their executors. getPrefix reads a
 * player's prefix from the GroupManager plug-in through the static plugin set on enable.
 */
package me.telvizo.nick;

import me.telvizo.nick.Commands.NickCMD;
import me.telvizo.nick.Commands.UnnickCMD;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NickUltimate extends JavaPlugin
{
  public static NickUltimate plugin;
  public static String prefix;
  public static String noperm;
  public static String nickmsg;
  public static String unnickmsg;
  public static String lengthmsg;
  public static int length;

  public void onEnable()
  {
    plugin = this;
    // Must come before the first getConfig, which reads config.yml once and keeps it.
    saveDefaultConfig();
    prefix = getConfig().getString("Prefix").replace('&', '§');
    noperm = getConfig().getString("Messages.NoPermission").replace('&', '§');
    nickmsg = getConfig().getString("Messages.NickSet").replace('&', '§');
    unnickmsg = getConfig().getString("Messages.NickReset").replace('&', '§');
    lengthmsg = getConfig().getString("Messages.NickLength").replace('&', '§');
    length = getConfig().getInt("Max-Nick-Length");
    getCommand("nick").setExecutor(new NickCMD());
    getCommand("unnick").setExecutor(new UnnickCMD());
  }

  /**
   * The player's GroupManager prefix, with its '&' codes left for the caller to replace.
   */
  public static String getPrefix(Player p)
  {
    GroupManager gm = (GroupManager) plugin.getServer().getPluginManager().getPlugin("GroupManager");
    return gm.getWorldsHolder().getWorldPermissions(p).getUserPrefix(p.getName());
  }
}
