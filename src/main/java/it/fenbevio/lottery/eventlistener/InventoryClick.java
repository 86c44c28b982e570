/*
 * Turns clicks in a lottery menu into purchases. A click is matched to a menu by comparing the
 * clicked inventory with each MenuReward's inventory. A filled slot then passes through three
 * checks in order: the slot's permission, the player's balance and free space in the player's
 * inventory. Only then is the price withdrawn, the potion given, the buy sound played, the buy
 * message sent and the menu closed.
 */
package it.fenbevio.lottery.eventlistener;

import it.fenbevio.lottery.Lottery;
import it.fenbevio.lottery.utility.ItemReward;
import it.fenbevio.lottery.utility.MenuReward;
import it.fennefen.quicklib.utils.Message;

import java.text.DecimalFormat;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

    private Lottery lottery;

    public InventoryClick(Lottery lottery) {
        this.lottery = lottery;
    }

    @EventHandler
    public void onInventoryClickEvent(InventoryClickEvent event) {
        if(event.getClickedInventory() == null) {
            return;
        }

        // Only the menu inventory itself matches. In the player's own inventory only a shift-click,
        // which would move the item into an open menu, is cancelled.
        MenuReward menuReward = getMenu(lottery.getMenus(), event.getClickedInventory());
        if(menuReward == null) {
            if(event.isShiftClick() && getMenu(lottery.getMenus(), event.getInventory()) != null) {
                event.setCancelled(true);
            }
            return;
        }

        // Every click on a menu slot is cancelled, so nothing can be put in an empty one.
        event.setCancelled(true);

        ItemStack clickedItem = event.getCurrentItem();
        if(clickedItem == null || clickedItem.getType().equals(Material.AIR)) {
            return;
        }

        // The clicked slot index is the config key under which registerInventories stored the
        // reward, so it maps straight to the ItemReward.
        ItemReward itemReward = menuReward.getItems().get(event.getSlot());
        Player player = (Player) event.getWhoClicked();

        // A null permission leaves the potion open to anyone who can open the menu.
        if(itemReward.getPermission() != null) {
            if (!player.hasPermission(itemReward.getPermission())) {
                player.sendMessage(Message.format(lottery.getConfig().getString("noPermissionPotion"), '&'));
                return;
            }
        }

        if(!lottery.getEcon().has(player, itemReward.getPrice())) {
            player.sendMessage(Message.format(lottery.getConfig().getString("notEnoughMoney"), '&'));
            return;
        }

        if(!hasAvailableSlot(player)) {
            player.sendMessage(Message.format(lottery.getConfig().getString("noSpaceInInventory"), '&'));
            return;
        }


        // Withdrawal comes after all three checks, so money is only taken once the player can
        // afford the potion and has room for it.
        lottery.getEcon().withdrawPlayer(player, itemReward.getPrice());
        player.getInventory().addItem(itemReward.getPotion());

        // Keeps up to two decimals and drops trailing zeros: 10.0 shows as 10, and 3.456 as 3.46.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String moneyCost = decimalFormat.format(itemReward.getPrice());
        player.playSound(player.getLocation(), itemReward.getBuySound(), 3, 0.5f);
        player.sendMessage(Message.format(lottery.getConfig().getString("buy"), '&')
                .replace("%name%", itemReward.getPotion().getItemMeta().getDisplayName())
                .replace("%cost%", moneyCost));

        player.closeInventory();
    }

    /**
     * Counts a null entry in the contents as a free slot and returns true at the first one.
     */
    private boolean hasAvailableSlot(Player player) {
        Inventory inv = player.getInventory();
        for(ItemStack item : inv.getContents()) {
            if(item == null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first menu whose inventory equals the given one, or null when the inventory
     * belongs to no menu.
     */
    private MenuReward getMenu(List<MenuReward> menus, Inventory inventory) {
        for (MenuReward menu : menus) {
            if(menu.getInventory().equals(inventory)) {
                return menu;
            }
        }
        return null;
    }
}
