/*
 * Runs the built Lottery plugin end to end through a Console that loads it from target/classes
 * into a fresh temporary folder for each test. Each test may edit config.yml before start. It then
 * sends text lines as the console or as steve, and asserts on the last message, the menus, the
 * economy balance and the held item. Output of the Minecraft logger is captured in logged, so
 * startup failures such as a missing Vault or an unknown sound can be checked.
 */
package it.fenbevio.lottery;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

// The plug-in loaded from target/classes by the stand-in server, driven by its lines
class LotteryTest {

    /**
     * JUnit makes a new empty folder for each test, so each test starts without a config.yml
     * unless edit writes one.
     */
    @TempDir
    File folder;
    /**
     * Filled by the log handler that start attaches.
     */
    private final List<String> logged = new ArrayList<>();
    private Console console;
    private Lottery lottery;
    private Player steve;

    // Replaces a text in the data folder's config.yml, made from the shipped one if missing
    private void edit(String text, String replacement) throws Exception {
        File config = new File(folder, "Lottery/config.yml");
        // Reads the edited copy when it exists, so successive edits build on each other, as chance
        // goes from 30 to 100 to 0 in the drink test.
        byte[] yml = Files.readAllBytes(config.exists() ? config.toPath() : Paths.get("src/main/resources/config.yml"));
        // Needed before the first write, when the plugin has not yet created its Lottery folder.
        config.getParentFile().mkdirs();
        // replace changes every occurrence, and a text that is absent leaves the file as it was,
        // without failing.
        Files.write(config.toPath(), new String(yml, "UTF-8").replace(text, replacement).getBytes("UTF-8"));
    }

    private void start(boolean vault) throws Exception {
        // Attached before the Console loads the plugin, so messages logged while it enables, such
        // as the Vault error, are captured.
        Logger.getLogger("Minecraft").addHandler(new StreamHandler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
        });
        // The vault flag is false only in the test that expects the plugin to disable itself for
        // lack of Vault.
        console = new Console(folder, vault, Collections.singletonList("target/classes"));
        lottery = (Lottery) console.server.getPluginManager().getPlugin("Lottery");
        steve = console.player("steve");
    }

    // The last message of the line's sender
    private String say(String line) {
        console.handle(line);
        // A line starting with a slash is typed by the console, so the console's messages are
        // read; any other line, such as steve /lottery basic, is steve's.
        List<String> messages = line.startsWith("/") ? console.console.getMessages() : steve.getMessages();
        // Messages accumulate across lines, so when a line sends nothing this still returns the
        // earlier message; it is null only while the sender has received none.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Test
    void enableWritesConfigAndRegistersTheCommand() throws Exception {
        start(true);
        assertTrue(lottery.isEnabled());
        assertTrue(new File(folder, "Lottery/config.yml").exists());
        // The console is refused by the sender check, which shows the command was registered and
        // reached the plugin.
        assertEquals("§cOnly players can execute this command", say("/lottery basic"));
    }

    @Test
    void enableWithoutVaultDisablesThePlugin() throws Exception {
        start(false);
        assertTrue(logged.contains("[Lottery] - Disabled due to no Vault dependency found!"));
        assertFalse(lottery.isEnabled());
        // The command of a disabled plugin does nothing, so steve has received no message at all.
        assertNull(say("steve /lottery basic"));
    }

    @Test
    void lotteryCommandOpensTheMenuOrSaysWhyNot() throws Exception {
        start(true);
        // Zero or two arguments fail the count check before the menu name or the permission is
        // looked at.
        assertEquals("§cUsage: /lottery <menu>", say("steve /lottery"));
        assertEquals("§cUsage: /lottery <menu>", say("steve /lottery basic x"));
        assertEquals("§cThis menu does not exist", say("steve /lottery gold"));
        assertEquals("§cYou do not have permission to open this menu", say("steve /lottery basic"));
        say("steve perm lottery.basic");
        // Upper-case BASIC still opens the basic menu, whose slot 11 holds the Water lottery item.
        say("steve /lottery BASIC");
        assertEquals("§bWater lottery", steve.getOpenInventory().getItem(11).getItemMeta().getDisplayName());
    }

    @Test
    void reloadRebuildsTheMenusAndReportsABrokenFile() throws Exception {
        start(true);
        assertEquals("§cYou do not have permission to reload the config", say("steve /lottery reload"));
        // Changes the shipped title text, so after the reload the first menu's title shows Gold.
        edit("&6Lottery", "&6Gold");
        assertEquals("§6Lottery §8» §7The config has been successfully reloaded", say("/lottery reload"));
        assertEquals("§6Gold", lottery.getMenus().get(0).getInventory().getTitle());
        // An unclosed flow list makes the YAML unparsable, so reload reports the error and the
        // single menu built before stays.
        edit("inventories:", "inventories: [");
        assertEquals("§6Lottery §8» §cThere was an error while reloading the config", say("/lottery reload"));
        assertEquals(1, lottery.getMenus().size());
    }

    @Test
    void buyTakesTheMoneyOnlyWhenEveryCheckPasses() throws Exception {
        start(true);
        say("steve perm lottery.basic");
        say("steve /lottery basic");
        // A shift-click in steve's own inventory, and a click on an empty menu slot, put nothing in the menu
        for (InventoryClickEvent click : new InventoryClickEvent[] {new InventoryClickEvent(steve, steve.getInventory(), 1, true), new InventoryClickEvent(steve, steve.getOpenInventory(), 0, false)}) {
            console.server.getPluginManager().callEvent(click);
            assertTrue(click.isCancelled());
        }
        // The checks come in order: permission for the slot 15 potion, then money, then free
        // inventory space.
        assertEquals("§cYou do not have permission to buy this potion", say("steve click 15"));
        assertEquals("§cYou do not have enough money", say("steve click 11"));
        say("steve money 150");
        // Fills all 36 slots so that only the full-inventory check can fail.
        for (int slot = 0; slot < 36; slot++) steve.getInventory().setItem(slot, new ItemStack(Material.STONE));
        assertEquals("§cYour inventory is full", say("steve click 11"));
        steve.getInventory().setItem(0, null);
        // With 150 money the price of 100 leaves 50; the item goes to steve's hand and the menu
        // closes.
        assertEquals("§7You bought §bWater lottery §7for §e100$", say("steve click 11"));
        assertEquals(50, lottery.getEcon().getBalance(steve));
        assertEquals(lottery.getMenus().get(0).getInventory().getItem(11), steve.getItemInHand());
        assertNull(steve.getOpenInventory());
    }

    @Test
    void drinkWinsAtChance100LosesAt0AndLeavesOtherPotions() throws Exception {
        // Chance 100 before start makes the first drink a sure win of 250.
        edit("chance: 30", "chance: 100");
        start(true);
        steve.setItemInHand(lottery.getMenus().get(0).getInventory().getItem(11));
        assertEquals("§aYou won §e250$§a!", say("steve drink"));
        assertEquals(Material.GLASS_BOTTLE, steve.getItemInHand().getType());
        edit("chance: 100", "chance: 0");
        say("/lottery reload");
        steve.setItemInHand(lottery.getMenus().get(0).getInventory().getItem(11));
        // After a reload at chance 0 the drink loses, and the balance stays at the 250 won before.
        assertEquals("§cYou lost, better luck next time", say("steve drink"));
        assertEquals(250, lottery.getEcon().getBalance(steve));
        // A plain potion, not one from the menu, is left to the game, so the event is not
        // cancelled.
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(steve, new ItemStack(Material.POTION));
        console.server.getPluginManager().callEvent(event);
        assertFalse(event.isCancelled());
    }

    @Test
    void unknownSoundDisablesThePlugin() throws Exception {
        // An unknown sound name in the config makes the plugin log that name and disable itself.
        edit("LEVEL_UP", "NO_SUCH_SOUND");
        start(true);
        assertTrue(logged.contains("You used a sound/effect that is not supported in this version: NO_SUCH_SOUND"));
        assertFalse(lottery.isEnabled());
    }
}
