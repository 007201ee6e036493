/*
 * Handles /unnick. A permitted player who gives no arguments gets their real name back through
 * Utils.unNick, then a chat message and a title whose placeholders are filled by the static title
 * helper.
 */
package me.telvizo.nick.Commands;

import me.telvizo.nick.NickUltimate;
import me.telvizo.nick.TitleAPI;
import me.telvizo.nick.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class UnnickCMD implements CommandExecutor
{
	/**
	 * Fixed when the executor is built, with & already turned into § codes.
	 */
	String title = NickUltimate.plugin.getConfig().getString("Titles.Title.UnNick").replace('&', '§');
    String stitle = NickUltimate.plugin.getConfig().getString("Titles.Subtitle.UnNick").replace('&', '§');
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      sender.sendMessage(NickUltimate.prefix + "§fOnly players can use this command.");
      return true;
    }
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("unnick")) {
      if (p.hasPermission("nickultimate.unnick")) {
        // Any argument skips the reset and ends in the false return, so Bukkit shows the usage
        // text.
        if (args.length == 0) {
          Utils.unNick(p);
          p.sendMessage(NickUltimate.prefix + NickUltimate.unnickmsg);
          title(p, this.title, this.stitle);
          return true;
        }
      } else {
        p.sendMessage(NickUltimate.prefix + NickUltimate.noperm);
      }
    }
    return false;
  }
  
  public static void title(Player p, String titleText, String subtitleText)
  {
    String rankpr;
    if (Bukkit.getPluginManager().isPluginEnabled("PermissionsEx"))
    {
    	PermissionUser permissions = PermissionsEx.getUser(p);
        rankpr = permissions.getPrefix().replace('&', '§');
    } else if (Bukkit.getPluginManager().isPluginEnabled("GroupManager"))
    {
      // unNick has set the display name back to the account name, so the GroupManager prefix is
      // added here for the title.
      rankpr = NickUltimate.getPrefix(p).replace('&', '§');
    } else {
      rankpr = "§r";
    }
    if (NickUltimate.plugin.getConfig().getBoolean("Titles.enabled")) {
      // {player} becomes the account name and {player_displayname} the prefix plus the display
      // name; the title goes out only when Titles.enabled is true.
      TitleAPI.sendTitle(p, 20, 50, 20, titleText.replace('&', '§').replace("{player}", p.getName()).replace("{player_displayname}", rankpr + p.getDisplayName()).replace("{prefix}", NickUltimate.prefix), subtitleText.replace('&', '§').replace("{player}", p.getName()).replace("{player_displayname}", rankpr + p.getDisplayName()).replace("{prefix}", NickUltimate.prefix));
    }
  }
}
