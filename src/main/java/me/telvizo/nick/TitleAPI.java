package me.telvizo.nick;

import org.bukkit.entity.Player;

public class TitleAPI
{
  /**
   * Shows a title and subtitle on the player's screen; times are in ticks.
   */
  public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle)
  {
    // Bukkit takes the two texts first, then the three times.
    p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
  }
}
