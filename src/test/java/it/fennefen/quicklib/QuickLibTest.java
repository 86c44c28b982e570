/*
 * Tests the library's command, configuration, message, item and menu helpers against a new server
 * and an empty plugin in each test's temporary folder. start loads and enables a plugin from a
 * small description and wraps it in QuickLib. It then reads config from the bundled resource,
 * since the data folder starts empty. Each test drives one helper and compares what it produces,
 * or what steve and the console receive.
 */
package it.fennefen.quicklib;

import static org.junit.jupiter.api.Assertions.*;

import it.fennefen.quicklib.command.Command;
import it.fennefen.quicklib.command.CommandSenderType;
import it.fennefen.quicklib.command.SubCommand;
import it.fennefen.quicklib.configuration.YAMLConfiguration;
import it.fennefen.quicklib.utils.ItemBuilder;
import it.fennefen.quicklib.utils.LocationSerialize;
import it.fennefen.quicklib.utils.Message;
import it.fennefen.quicklib.utils.MultiLineMessage;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// For a plugin that declares the command "test"; its default config.yml is Lottery's
class QuickLibTest {

    @TempDir
    File folder;
    private Server server;
    private QuickLib quickLib;
    private YAMLConfiguration config;
    private Player steve;

    // Keeps the arguments it ran with
    private static class TestCommand extends Command {
        /**
         * Null until onCommand runs, so assertNull on it shows that each earlier check stopped the
         * call.
         */
        private String[] ran;

        TestCommand(String name, CommandSenderType[] senderTypes, boolean minimumArguments, List<SubCommand> subCommands) {
            // Each instance needs test.use and one argument, exactly or at least depending on
            // minimumArguments.
            super(name, "test.use", "no permission", "invalid arguments", "invalid sender", senderTypes, minimumArguments, 1, subCommands);
        }

        @Override
        public void onCommand(CommandSender sender, String[] args) {
            ran = args;
        }
    }

    @BeforeEach
    void start() {
        server = new Server(folder);
        // The YAML text names the plugin Test, whose data folder holds the saved config.yml, and
        // declares the command test.
        JavaPlugin plugin = server.getPluginLoader().loadPlugin(new JavaPlugin() {}, new PluginDescriptionFile(YamlConfiguration.loadConfiguration(new StringReader("{name: Test, commands: {test: {}}}"))));
        server.getPluginLoader().enablePlugin(plugin);
        quickLib = new QuickLib(plugin);
        config = new YAMLConfiguration("config", quickLib);
        // Placed in world, the only world the server returns.
        steve = new Player("steve", server.getWorld("world"));
    }

    @Test
    void registeredCommandChecksThenRoutesToTheSubCommand() {
        // sub accepts any sender and exactly one argument; the parent accepts only players and at
        // least one.
        TestCommand sub = new TestCommand("sub", CommandSenderType.values(), false, Collections.emptyList());
        TestCommand command = new TestCommand("test", new CommandSenderType[] {CommandSenderType.PLAYER}, true, Collections.singletonList(sub));
        quickLib.register(command);
        ConsoleCommandSender console = new ConsoleCommandSender();
        // Traced: the console fails the sender check, steve without test.use fails permission,
        // test alone has zero of at least one argument, and test sub routes to sub with zero of
        // exactly one.
        server.dispatchCommand(console, "test a");
        server.dispatchCommand(steve, "test a");
        steve.addPermission("test.use");
        server.dispatchCommand(steve, "test");
        server.dispatchCommand(steve, "test sub");
        assertEquals(Arrays.asList("invalid sender", "no permission", "invalid arguments", "invalid arguments"), Arrays.asList(console.getMessages().get(0), steve.getMessages().get(0), steve.getMessages().get(1), steve.getMessages().get(2)));
        assertNull(command.ran);
        // SUB matches sub ignoring case, and sub runs with the remaining x.
        server.dispatchCommand(steve, "test SUB x");
        assertArrayEquals(new String[] {"x"}, sub.ran);
        // a names no subcommand, so the parent runs with both words.
        server.dispatchCommand(steve, "test a b");
        assertArrayEquals(new String[] {"a", "b"}, command.ran);
    }

    @Test
    void yamlConfigurationReadsSavesAndKeepsItsValuesOnABadReload() throws Exception {
        // The price 100 comes back as a double; a missing key gives null, not 0.
        assertEquals(100.0, config.getDouble("inventories.basic.items.11.price"));
        assertNull(config.getInteger("inventories.basic.missing"));
        assertTrue(config.get("inventories.basic") instanceof ConfigurationSection);
        // Keys come back in file order as strings.
        assertEquals(Arrays.asList("11", "15"), config.getKeys("inventories.basic.items"));
        config.set("numbers", Arrays.asList(1, 2.5));
        assertTrue(config.saveConfiguration());
        YAMLConfiguration saved = new YAMLConfiguration("config", quickLib);
        // A new instance reads the saved file; 1 and 2.5 read as longs give 1 and 2, since
        // longValue drops the fraction.
        assertEquals(Arrays.asList(1L, 2L), saved.getLongList("numbers"));
        // An unclosed list makes the file unparsable, so reload fails and the instance keeps 1 and
        // 2.5 from before.
        Files.write(new File(folder, "Test/config.yml").toPath(), "numbers: [".getBytes());
        assertFalse(saved.reload());
        assertEquals(Arrays.asList(1.0, 2.5), saved.getDoubleList("numbers"));
    }

    @Test
    void messagesAndLocationsAreReadBackFormatted() {
        config.set("message", "&aHi %name%");
        config.set("lines", Arrays.asList("&b%name%", "&zbye"));
        // getMessage and getMultiLineMessage are inherited from Configuration and read the paths
        // set just above.
        Message message = config.getMessage("message");
        message.addPlaceholder("%name%", "steve");
        // The placeholder is replaced on the held text first; format then returns a new, colored
        // Message.
        assertEquals("§aHi steve", message.format('&').getMessage());
        MultiLineMessage lines = config.getMultiLineMessage("lines");
        lines.addPlaceholder("%name%", "steve");
        // &z is no color code, so the second line keeps it as written.
        assertEquals(Arrays.asList("§bsteve", "&zbye"), lines.format('&').getMultiLineMessage());
        config.setLocation("spawn", new Location(server.getWorld("world"), 1.5, 64, -3, 90, 10));
        // What getLocation reads back serializes to the same fields that were stored.
        assertEquals("world;1.5;64.0;-3.0;90.0;10.0", LocationSerialize.serialize(config.getLocation("spawn")));
    }

    @Test
    void itemBuilderMakesTheSameItemFromCodeAndFromConfig() {
        // Built in code with a %coin% placeholder, then compared with the same item read from the
        // config in three ways.
        ItemStack item = ItemBuilder.create().name("&6%coin%").material(Material.GOLD_INGOT).lore("&7a %coin%").amount(3).damage((short) 1)
                .addPlaceholder("%coin%", "Coin").build();
        // Storing a loaded YamlConfiguration makes coin a section, which is why get can be cast in
        // the last assertion.
        config.set("coin", YamlConfiguration.loadConfiguration(new StringReader("{name: '&6Coin', material: GOLD_INGOT, lore: ['&7a Coin'], amount: 3, damage: 1}")));
        assertEquals(item, ItemBuilder.fromConfig(config, "coin").build());
        assertEquals(item, new ItemBuilder(config, "coin").build());
        assertEquals(item, ItemBuilder.fromConfig((ConfigurationSection) config.get("coin")).build());
    }

    @Test
    void menuClicksAreCancelledUntilTheMenuIsClosed() {
        quickLib.enable();
        // Marks steve as a menu viewer by hand, so the click is cancelled by the metadata alone.
        steve.setMetadata(quickLib.getMenuMeta(), new FixedMetadataValue(quickLib.getPlugin(), true));
        steve.openInventory(new Inventory(9, "menu"));
        InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenInventory(), 0, false);
        server.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        // Closing fires the close event, whose listener removes the mark.
        steve.closeInventory();
        assertFalse(steve.hasMetadata(quickLib.getMenuMeta()));
    }
}
