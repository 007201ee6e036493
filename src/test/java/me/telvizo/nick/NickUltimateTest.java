package me.telvizo.nick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Each test loads the plug-in from plugin.yml through the stand-in server, with its own plugins
 * folder, and types commands as a player.
 */
class NickUltimateTest
{
  static final String PREFIX = "§8[§6Nick§8] ";

  /**
   * JUnit makes a new empty folder for every test, so no test sees another's config.yml or its
   * edits.
   */
  @TempDir
  File plugins;
  Server server;
  /**
   * Steve holds both nickultimate permissions; Alex in refusals holds none.
   */
  Player steve = new Player("Steve", "nickultimate.nick", "nickultimate.unnick");

  @BeforeEach
  void newServer()
  {
    // The constructor also replaces Bukkit's static server, so PermissionsEx.getUser finds the
    // plug-ins this test enables rather than a previous test's.
    server = new Server(plugins);
  }

  @Test
  void nickColoursBothNamesAndSendsMessageAndTitle() throws Exception
  {
    server.load();
    server.dispatch(steve, "/nick Bob");
    // Without a rank plug-in the nick is wrapped in §a and a §r reset, the same in the display
    // name and the tab list.
    assertEquals("§aBob§r", steve.getDisplayName());
    assertEquals("§aBob§r", steve.getPlayerListName());
    assertTrue(steve.received.contains(PREFIX + "§7Your nick is now §fBob§7."));
    assertTrue(steve.received.contains("title: §r§aBob§r | §7is your new nick"));
  }

  @Test
  void nickRandomTakesOneOfRandomNames() throws Exception
  {
    // the server owner turns Random-Name on in the data folder's config.yml
    File config = new File(plugins, "NickUltimate/config.yml");
    // The file is written before load, and saveDefaultConfig leaves an existing config.yml alone,
    // so onEnable reads this edited copy instead of the jar's default.
    config.getParentFile().mkdirs();
    try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
      String yml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
      Files.write(config.toPath(), yml.replace("Random-Name: false", "Random-Name: true").getBytes(StandardCharsets.UTF_8));
    }
    server.load();
    server.dispatch(steve, "/nick random");
    // The pick is random, so the test only checks membership; the second argument puts the actual
    // name in the failure message.
    assertTrue(Arrays.asList("§aShadow§r", "§aPixel§r", "§aNova§r").contains(steve.getDisplayName()), steve.getDisplayName());
  }

  @Test
  void unnickGivesBackTheAccountName() throws Exception
  {
    server.load();
    server.dispatch(steve, "/nick Bob");
    server.dispatch(steve, "/unnick");
    assertEquals("Steve", steve.getDisplayName());
    assertEquals("Steve", steve.getPlayerListName());
    assertTrue(steve.received.contains(PREFIX + "§7Your nick has been reset."));
    assertTrue(steve.received.contains("title: §fSteve | §7is your name again"));
  }

  @Test
  void permissionsExPrefixShowsInTheNickTitle() throws Exception
  {
    PermissionsEx pex = new PermissionsEx();
    pex.prefixes.put("Steve", "&c[Admin] ");
    server.enable("PermissionsEx", pex);
    server.load();
    server.dispatch(steve, "/nick Bob");
    // The rank's &c code comes out as §c, and the prefix stands before the coloured nick in the
    // title.
    assertTrue(steve.received.contains("title: §c[Admin] §aBob§r | §7is your new nick"));
  }

  @Test
  void groupManagerPrefixShowsInTheDisplayName() throws Exception
  {
    GroupManager gm = new GroupManager();
    gm.prefixes.put("Steve", "&9[Mod] ");
    server.enable("GroupManager", gm);
    server.load();
    server.dispatch(steve, "/nick Bob");
    // A GroupManager prefix goes before the nick in the display name only; the tab list keeps the
    // bare coloured nick.
    assertEquals("§9[Mod] §aBob§r", steve.getDisplayName());
    assertEquals("§aBob§r", steve.getPlayerListName());
  }

  @Test
  void refusals() throws Exception
  {
    server.load();
    Player alex = new Player("Alex");
    server.dispatch(alex, "/nick Bob");
    assertEquals("Alex", alex.getDisplayName());
    assertTrue(alex.received.contains(PREFIX + "§cYou do not have permission to do that."));

    server.dispatch(steve, "/nick");
    assertTrue(steve.received.contains(PREFIX + "§fUse /nick <nick>"));

    // Max-Nick-Length is 16: a nick of 16 letters is taken, one of 17 is not
    server.dispatch(steve, "/nick ABCDEFGHIJKLMNOPQ");
    assertTrue(steve.received.contains(PREFIX + "§cThat nick is too long."));
    assertEquals("Steve", steve.getDisplayName());
    server.dispatch(steve, "/nick ABCDEFGHIJKLMNOP");
    assertEquals("§aABCDEFGHIJKLMNOP§r", steve.getDisplayName());

    // the console is answered, not thrown at
    List<String> console = new ArrayList<>();
    // A sender that is not a Player but has every permission, so the refusal below comes from the
    // player check, not the permission check.
    CommandSender sender = new CommandSender() {
      public void sendMessage(String message) { console.add(message); }
      public boolean hasPermission(String permission) { return true; }
    };
    // execute is called directly because dispatch only takes a Player.
    server.getPluginCommand("nick").execute(sender, "nick", new String[] {"Bob"});
    server.getPluginCommand("unnick").execute(sender, "unnick", new String[0]);
    assertEquals(Arrays.asList(PREFIX + "§fOnly players can use this command.", PREFIX + "§fOnly players can use this command."), console);
  }
}
