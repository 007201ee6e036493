// Stand-in for Bukkit's PluginCommand: a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
  private final String usage;
  private CommandExecutor executor;

  public PluginCommand(String name, String usage) {
    super(name);
    this.usage = usage;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /** As on a server, an executor that returns false gets the command's usage shown. */
  public void execute(CommandSender sender, String label, String[] args) {
    // Unlike Bukkit's, no plugin.yml permission test comes before the executor.
    if (!executor.onCommand(sender, this, label, args) && !usage.isEmpty()) {
      sender.sendMessage(usage.replace("<command>", label));
    }
  }
}
