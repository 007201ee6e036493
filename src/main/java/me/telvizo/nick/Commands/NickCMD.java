/*
 * Handles the /nick command for players. After a permission check and a length check, it renames
 * the sender through Utils.setNick. The new name is either the typed name or, when
 * Settings.Random-Name is on and the argument is "random", an entry from the configured
 * Random-Names list. Each rename is followed by a chat message and by a title from the static
 * title helper, which fills placeholders from the rank prefix and the new display name.
 */
package me.telvizo.nick.Commands;

import java.util.List;
import java.util.Random;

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

public class NickCMD implements CommandExecutor
{
	/**
	 * Read once when the executor is built, with & turned into § colour codes, so later config
	 * changes are not seen here.
	 */
	String title = NickUltimate.plugin.getConfig().getString("Titles.Title.Nick").replace('&', '§');
    String stitle = NickUltimate.plugin.getConfig().getString("Titles.Subtitle.Nick").replace('&', '§');
  List<String> names = NickUltimate.plugin.getConfig().getStringList("Random-Names");
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // The console or a command block is told the command is for players only.
    if (!(sender instanceof Player)) {
      sender.sendMessage(NickUltimate.prefix + "§fOnly players can use this command.");
      return true;
    }
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("nick")) {
      if (p.hasPermission("nickultimate.nick")) {
        if (args.length == 0){
          p.sendMessage(NickUltimate.prefix + "§fUse /nick <nick>");
        } else if (args.length == 1) {
          // The limit is checked before the random case, so the word "random" must fit as well;
          // with a limit of 16 its 6 letters pass.
          if (args[0].length() <= NickUltimate.length) {
            // With Random-Name on, any argument other than "random" falls through with no rename
            // and no message.
            if (NickUltimate.plugin.getConfig().getBoolean("Settings.Random-Name")) {
              if (args[0].equalsIgnoreCase("random")) {
                // Pick a nick from the configured Random-Names list
                Random rand = new Random();
                // nextInt needs a positive bound, so an empty Random-Names list makes this throw
                // IllegalArgumentException.
                int index = rand.nextInt(this.names.size());
                String newName = this.names.get(index);
                
                Utils.setNick(p, newName);
                String nick = NickUltimate.nickmsg.replace("%nick%", newName);
                p.sendMessage(NickUltimate.prefix + nick);
                title(p, this.title.replace("%nick%", newName), this.stitle.replace("%nick%", newName));
              }
            } else {
              Utils.setNick(p, args[0]);
              String nick = NickUltimate.nickmsg.replace("%nick%", args[0]);
              p.sendMessage(NickUltimate.prefix + nick);
              title(p, this.title.replace("%nick%", args[0]), this.stitle.replace("%nick%", args[0]));
            }
          } else {
            p.sendMessage(NickUltimate.prefix + NickUltimate.lengthmsg);
          }
        }
      } else {
        p.sendMessage(NickUltimate.prefix + NickUltimate.noperm);
      }
    }
    // Every path except the console one returns false, which leads Bukkit to show the command's
    // usage text.
    return false;
  }

  public static void title(Player p, String titleText, String subtitleText)
  {
    String rankpr;
    if (Bukkit.getPluginManager().isPluginEnabled("PermissionsEx"))
    {
    	PermissionUser permissions = PermissionsEx.getUser(p);
        rankpr = permissions.getPrefix().replace('&', '§');
    } else {
      // With no permission plugin, or with GroupManager, whose prefix Utils.setNick has already put
      // into the display name, the prefix is just a reset code.
      rankpr = "§r";
    }
    if (NickUltimate.plugin.getConfig().getBoolean("Titles.enabled")) {
      // & is converted before the placeholders are filled, so codes inside the display name or
      // prefix pass through unchanged. With a PermissionsEx prefix "&c[Op] ", {player_displayname}
      // becomes "§c[Op] " followed by the display name. Nothing is sent unless Titles.enabled is
      // true.
      TitleAPI.sendTitle(p, 20, 50, 20, titleText.replace('&', '§').replace("{player_displayname}", rankpr + p.getDisplayName()).replace("{prefix}", NickUltimate.prefix), subtitleText.replace('&', '§').replace("{player_displayname}", rankpr + p.getDisplayName()).replace("{prefix}", NickUltimate.prefix));
    }
  }
}
