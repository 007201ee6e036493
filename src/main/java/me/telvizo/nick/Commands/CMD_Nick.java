/*
 * Sets a player's display name, and the tab-list name when ChangeTablistName is true, to the
 * joined command arguments prefixed by a configured color. It does this only after a permission
 * check and a length check against Max-Nick-Length.
 */
package me.telvizo.nick.Commands;

import me.telvizo.nick.NickUltimate;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Nick implements CommandExecutor {
  
  /**
   * These three values are read from the config once, when the executor is constructed, so later
   * config changes do not affect them; '&' becomes Minecraft's '§' color marker.
   */
  String color = NickUltimate.plugin.getConfig().getString("Nick-Color").replace('&', '§');
  int length = NickUltimate.plugin.getConfig().getInt("Max-Nick-Length");
  String lengthmsg = NickUltimate.plugin.getConfig().getString("Messages.NickLength").replace('&', '§');

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args){
    // Non-player senders are stopped here, before the Player cast below.
    if(!(sender instanceof Player)) {
      sender.sendMessage(NickUltimate.prefix + "§fOnly players can use this command.");
      return true;
    }
    Player p = (Player) sender;
    if(cmd.getName().equalsIgnoreCase("nick")) {
      if(p.hasPermission("nickultimate.use")) {
        if(args.length == 0) {
          p.sendMessage(NickUltimate.prefix + "§fUse /nick <nick>");
        } else if (args.length > 0) {
          // joins all arguments, separated by spaces
          String nick = "";for (int i = 0; i < args.length; i++) {
            nick = nick + args[i] + " ";
          }
          // Trim drops the space added after the last argument: {"Big","Bob"} becomes "Big Bob "
          // and then "Big Bob", which is 7 characters counting the inner space.
          nick = nick.trim();
          // The check is strict, so "/nick Bob" passes only if Max-Nick-Length is at least 4.
          if(nick.length() < length) {
            p.sendMessage(NickUltimate.prefix + NickUltimate.plugin.getConfig().getString("Messages.NickSet").replace('&', '§').replace("%nick%", nick));
            // The color prefix is added to the stored name but is not counted in the length check
            // above.
            p.setDisplayName(color + nick);
            if(NickUltimate.plugin.getConfig().getBoolean("ChangeTablistName")) {
              p.setPlayerListName(color + nick);
            }
          } else {
            p.sendMessage(NickUltimate.prefix + lengthmsg);
          }
        }
      } else {
        p.sendMessage(NickUltimate.prefix + NickUltimate.noperm);
      }
    }
    return false;
    
  }

}
