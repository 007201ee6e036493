// Stand-in for Bukkit's JavaPlugin: its data folder holds its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  private Server server;
  private File configFile;
  private FileConfiguration config;
  private boolean enabled;

  /** The host's call. */
  public final void enable(Server server, File dataFolder) {
    this.server = server;
    configFile = new File(dataFolder, "config.yml");
    enabled = true;
    onEnable();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void onEnable() {
  }

  public Server getServer() {
    return server;
  }

  public PluginCommand getCommand(String name) {
    return server.getPluginCommand(name);
  }

  /** Read from the data folder's config.yml when first asked for. */
  public FileConfiguration getConfig() {
    if (config == null) {
      // A key missing from the file gives null, 0 or false here; Bukkit falls back to the jar's
      // config.yml.
      config = new FileConfiguration(configFile);
    }
    return config;
  }

  /** Copies the jar's config.yml into the data folder unless one is there. */
  public void saveDefaultConfig() {
    if (configFile.exists()) {
      return;
    }
    configFile.getParentFile().mkdirs();
    try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
      Files.copy(in, configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
