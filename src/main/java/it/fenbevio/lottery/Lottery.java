/*
 * Builds a potion lottery on top of the Vault economy. On enable it finds the economy provider,
 * loads the "config" YAML file and registers the lottery command. That command's constructor calls
 * registerInventories, which turns each entry under "inventories" into a MenuReward: a chest of
 * configured potions plus one ItemReward per slot. Listeners and commands read this shared state
 * through getMenus, getFromInventoryName, getEcon and getConfiguration. A missing economy, or an
 * unknown sound or effect name in the menus, disables the plugin, and the disable flag then keeps
 * the click and drink listeners from being registered.
 */
package it.fenbevio.lottery;

import it.fenbevio.lottery.commands.LotteryCommand;
import it.fenbevio.lottery.eventlistener.InventoryClick;
import it.fenbevio.lottery.eventlistener.PotionDrink;
import it.fenbevio.lottery.utility.ItemReward;
import it.fenbevio.lottery.utility.MenuReward;
import it.fennefen.quicklib.QuickLib;
import it.fennefen.quicklib.configuration.YAMLConfiguration;
import it.fennefen.quicklib.utils.Message;
import it.fennefen.quicklib.utils.MultiLineMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class Lottery extends JavaPlugin {

    /**
     * Vault economy provider; it stays null when setupEconomy fails, and onEnable then stops
     * before anything else is created.
     */
    private Economy econ = null;
    private QuickLib quickLib;
    private YAMLConfiguration configuration;
    /**
     * Set by disablePlugin. onEnable checks it only after the command is built, because building
     * the menus is where a bad sound or effect name disables the plugin.
     */
    private boolean disable = false;
    /**
     * Menus in the order their keys come from the config; the reload subcommand clears and refills
     * this list.
     */
    private List<MenuReward> menus;

    @Override
    public void onEnable() {
        if(!setupEconomy()) {
            Logger.getLogger("Minecraft").severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            disablePlugin();
            return;
        }

        // The configuration and the menus list must exist before LotteryCommand is constructed,
        // since its constructor calls registerInventories, which reads the first and fills the
        // second.
        quickLib = new QuickLib(this);
        configuration = new YAMLConfiguration("config", quickLib);
        configuration.saveConfiguration();
        menus = new ArrayList<>();
        quickLib.register(new LotteryCommand(this));

        if(disable) {
            return;
        }

        getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
        getServer().getPluginManager().registerEvents(new PotionDrink(this), this);
    }

    /**
     * The size is rows times nine, so 3 rows give a 27-slot chest. Each key under ".items" is a
     * slot index that receives both the potion and its ItemReward. Menus are only appended, so a
     * reload must clear the list first.
     */
    public void registerInventories() {
        ConfigurationSection configInventories = (ConfigurationSection) configuration.get("inventories");
        for (String inventoryName : configInventories.getKeys(false)) {
            MenuReward menuReward = new MenuReward();
            menuReward.setInventoryName(inventoryName);

            String title = configuration.getString("inventories." + inventoryName + ".settings.title");
            int rows = configuration.getInteger("inventories." + inventoryName + ".settings.rows");
            Inventory inventory = Bukkit.createInventory(null, rows * 9, Message.format(title, '&'));

            ConfigurationSection items = (ConfigurationSection) configuration.get("inventories." + inventoryName + ".items");
            for (String slot: items.getKeys(false)) {
                ItemStack potion = getItemStack("inventories." + inventoryName + ".items." + slot);

                // Slot keys must be integers inside the inventory size; a non-numeric key makes
                // parseInt throw.
                inventory.setItem(Integer.parseInt(slot), potion);
                menuReward.getItems().put(Integer.valueOf(slot), getItemReward(potion, "inventories." + inventoryName + ".items." + slot));
            }

            menuReward.setInventory(inventory);
            menus.add(menuReward);
        }
    }

    /**
     * "water" in any case gives a plain potion with data value 0. Any other name is upper-cased,
     * looked up as a PotionEffectType and made into a drinkable non-splash potion. That potion
     * carries a custom effect of 600 ticks at amplifier 2, with its effect lines hidden.
     */
    private ItemStack getItemStack(String path) {
        String potionName = configuration.getString(path + ".potion");
        String name = configuration.getString(path + ".name");
        List<String> lore = configuration.getStringList(path + ".lore");

        ItemStack potion;
        PotionMeta itemMeta;

        if(potionName.equalsIgnoreCase("water")) {
            potion = new ItemStack(Material.POTION, 1, (short)0);
            itemMeta = (PotionMeta) potion.getItemMeta();
        }
        else {
            PotionEffectType potionEffectType = PotionEffectType.getByName(potionName.toUpperCase());

            Potion potionType = new Potion(PotionType.getByEffect(potionEffectType));
            potionType.setSplash(false);

            potion = potionType.toItemStack(1);
            itemMeta = (PotionMeta) potion.getItemMeta();

            itemMeta.addCustomEffect(new PotionEffect(potionEffectType, 600, 2), true);
            itemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        }

        // The finished stack is what PotionDrink compares drunk items against, so changing how it
        // is built changes which potions count as lottery potions.
        itemMeta.setDisplayName(Message.format(name, '&'));

        itemMeta.setLore(MultiLineMessage.format(lore, '&'));
        potion.setItemMeta(itemMeta);

        return potion;
    }

    /**
     * Particle and sound names are upper-cased and resolved with valueOf. An unknown name throws
     * IllegalArgumentException, which logs the name, disables the plugin and returns null for the
     * slot.
     */
    private ItemReward getItemReward(ItemStack potion, String path) {
        String permission = configuration.getString(path + ".permission");
        double price = configuration.getDouble(path + ".price");
        double reward = configuration.getDouble(path + ".reward");
        int chance = configuration.getInteger(path + ".chance");

        try {
            Effect winParticle = Effect.valueOf(configuration.getString(path  + ".winParticle").toUpperCase());
            Effect loseParticle = Effect.valueOf(configuration.getString(path  + ".loseParticle").toUpperCase());
            Sound buySound = Sound.valueOf(configuration.getString(path  + ".buySound").toUpperCase());
            Sound winSound = Sound.valueOf(configuration.getString(path  + ".winSound").toUpperCase());
            Sound loseSound = Sound.valueOf(configuration.getString(path + ".loseSound").toUpperCase());
            return new ItemReward(potion, permission, winParticle, loseParticle, buySound, winSound, loseSound, price, reward, chance);
        }
        catch (IllegalArgumentException e) {
            // Takes the constant name out of the fully qualified name in the exception message
            String error = e.getMessage().replace("No enum constant ", "").split("\\.")[3];
            // For example, "No enum constant org.bukkit.Sound.FOO" becomes "org.bukkit.Sound.FOO",
            // and its fourth dot-separated part is FOO.
            Logger.getLogger("Minecraft").severe("You used a sound/effect that is not supported in this version: "  + error);
            disablePlugin();
            return null;
        }
    }

    /**
     * Also records the shutdown in the flag that onEnable checks after the menus are built.
     */
    public void disablePlugin() {
        getPluginLoader().disablePlugin(this);
        this.disable = true;
    }

    /**
     * Case-insensitive linear search; returns the first menu whose config key matches, or null.
     */
    public MenuReward getFromInventoryName(String inventoryName) {
        for(MenuReward menu : menus) {
            if (menu.getInventoryName().equalsIgnoreCase(inventoryName)) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Returns false when the Vault plugin is absent or no Economy service is registered; otherwise
     * it keeps the provider.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    public Economy getEcon() {
        return econ;
    }

    public YAMLConfiguration getConfiguration() {
        return configuration;
    }

    public List<MenuReward> getMenus() {
        return menus;
    }
}
