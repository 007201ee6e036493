/*
 * Resets a permitted player's display name to the account name, and the tab-list name too when
 * ChangeTablistName is true, then sends the configured reset message.
 */
package me.telvizo.nick.Commands;

import me.telvizo.nick.NickUltimate;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_UnNick implements CommandExecutor {

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args){
    // Only players have display names to reset, so other senders get a fixed message and the cast
    // below is skipped.
    if(!(sender instanceof Player)) {
      sender.sendMessage(NickUltimate.prefix + "§fOnly players can use this command.");
      return true;
    }
    Player p = (Player) sender;
    if(cmd.getName().equalsIgnoreCase("unnick")) {
    if(p.hasPermission("nickultimate.use")) {
            p.setDisplayName(p.getName());
            if(NickUltimate.plugin.getConfig().getBoolean("ChangeTablistName")) {
              p.setPlayerListName(p.getName());
            }
            // The reset message is read from the config on each call, so its '&' codes are
            // converted every time.
            p.sendMessage(NickUltimate.prefix + NickUltimate.plugin.getConfig().getString("Messages.NickReset").replace('&', '§'));
          } else {
            p.sendMessage(NickUltimate.prefix + NickUltimate.noperm);
          }
    }
    return false;
  }
}
