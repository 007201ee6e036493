package me.telvizo.nick;

import org.bukkit.entity.Player;

public class TitleAPI
{
  /**
   * Shows a title and subtitle on the player's screen; times are in ticks.
   */
  public static void sendTitle(Player p, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle)
  {
    p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
  }
}
