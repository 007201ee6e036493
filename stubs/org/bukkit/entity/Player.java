// Stand-in for a Bukkit player: it prints each message and title that it is sent, one a line,
// and keeps them in received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  public final List<String> received = new ArrayList<>();
  private final List<String> permissions;
  private final String name;
  private String displayName;
  private String playerListName;

  public Player(String name, String... permissions) {
    this.name = displayName = playerListName = name;
    this.permissions = Arrays.asList(permissions);
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getPlayerListName() {
    return playerListName;
  }

  public void setPlayerListName(String playerListName) {
    this.playerListName = playerListName;
  }

  public boolean hasPermission(String permission) {
    return permissions.contains(permission);
  }

  public void sendMessage(String message) {
    received.add(message);
    System.out.println(message);
  }

  /**
   * Timings are ignored and the title is only recorded as a chat line, where Bukkit shows it on
   * screen.
   */
  public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
    sendMessage("title: " + title + " | " + subtitle);
  }
}
