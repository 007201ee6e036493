/*
 * Sets and clears a player's nickname. setNick writes the display name and, when
 * Settings.ChangeTablistName.enabled is on, the tab list name; unNick sets both back to the
 * account name.
 */
package me.telvizo.nick;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Utils {
	
	   /**
	    * Read once when the class loads, with & turned into §, so later changes to the colour
	    * setting are not picked up.
	    */
	   public static String color = NickUltimate.plugin.getConfig().getString("Settings.NickColor.color").replace('&', '§');
	   

	  public static void setNick(Player p, String nick)
	  {
	    PluginManager pluginManager = NickUltimate.plugin.getServer().getPluginManager();
	    Plugin gmPlugin = pluginManager.getPlugin("GroupManager");
	    // With GroupManager enabled the rank prefix goes in front of the display name: prefix
	    // "&7[VIP] ", colour "&b" and nick Bob give "§7[VIP] §bBob§r". The tab list name never
	    // gets the prefix.
	    if ((gmPlugin != null) && (gmPlugin.isEnabled())) {
	      if (NickUltimate.plugin.getConfig().getBoolean("Settings.NickColor.enabled")) {
	    	  p.setDisplayName(NickUltimate.getPrefix(p).replace('&', '§') + color + nick + "§r");
	      } else {
	    	  p.setDisplayName(NickUltimate.getPrefix(p).replace('&', '§') + nick + "§r");
	      }
	      if (NickUltimate.plugin.getConfig().getBoolean("Settings.ChangeTablistName.enabled")) {
	        if (NickUltimate.plugin.getConfig().getBoolean("Settings.NickColor.enabled")) {
	        	p.setPlayerListName(color + nick + "§r");
	        } else {
	          p.setPlayerListName(nick + "§r");
	        }
	      }
	    } else {
	      if (NickUltimate.plugin.getConfig().getBoolean("Settings.NickColor.enabled")) {
	    	  // The trailing §r resets formatting, so text after the name is not tinted by its
	    	  // colour.
	    	  p.setDisplayName(color + nick + "§r" );
	      } else {
	        p.setDisplayName(nick + "§r");
	      }
	      if (NickUltimate.plugin.getConfig().getBoolean("Settings.ChangeTablistName.enabled")) {
	        if (NickUltimate.plugin.getConfig().getBoolean("Settings.NickColor.enabled")) {
	          p.setPlayerListName(color + nick + "§r");
	        } else {
	          p.setPlayerListName(nick + "§r");
	        }
	      }
	    }
	  }
	  
	  public static void unNick(Player p) {
	    // The looked-up prefix is not used; the player's real name is restored below
	    if (Bukkit.getPluginManager().isPluginEnabled("PermissionsEx"))
	    {
	    	PermissionsEx.getUser(p).getPrefix().replace('&', '§');
	    } else if (Bukkit.getPluginManager().isPluginEnabled("GroupManager"))
	    {
	    	NickUltimate.getPrefix(p).replace('&', '§');
	    }
	    // Both names are reset whatever the tab list setting is, so a list name set by setNick is
	    // always cleared.
	    p.setDisplayName(p.getName());
	    p.setPlayerListName(p.getName());
	  }

}
