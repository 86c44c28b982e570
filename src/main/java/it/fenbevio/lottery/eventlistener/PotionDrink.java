/*
 * Settles the lottery when a player drinks a menu potion. The consumed item is matched against
 * every configured potion. On a match, the normal drink is cancelled and the held item becomes an
 * empty glass bottle. ItemReward.isFortunate then picks the win path, which pays the reward
 * through Vault, or the lose path; each sends its own message and plays its own particle ring and
 * sound.
 */
package it.fenbevio.lottery.eventlistener;

import it.fenbevio.lottery.Lottery;
import it.fenbevio.lottery.utility.ItemReward;
import it.fenbevio.lottery.utility.MenuReward;
import it.fennefen.quicklib.utils.Message;

import java.text.DecimalFormat;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class PotionDrink implements Listener {

    private Lottery lottery;

    public PotionDrink(Lottery lottery) {
        this.lottery = lottery;
    }

    @EventHandler
    public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent event) {
        ItemStack consumed = event.getItem();

        if (consumed.getType() != Material.POTION) {
            return;
        }

        ItemReward itemReward = getItemReward(consumed);
        if (itemReward == null) {
            return;
        }

        Player player = event.getPlayer();
        // Cancelling keeps the game from applying the potion's effects or using it up, so the
        // bottle is handed back just after.
        event.setCancelled(true);
        ItemStack glassBottle = new ItemStack(Material.GLASS_BOTTLE);
        player.setItemInHand(glassBottle);
        if(!itemReward.isFortunate()) {
            player.sendMessage(Message.format(lottery.getConfig().getString("lose"), '&'));
            playParticle(player.getLocation(), itemReward.getLoseParticle());
            player.playSound(player.getLocation(), itemReward.getLoseSound(), 3, 0.5f);
            return;
        }

        lottery.getEcon().depositPlayer(player, itemReward.getReward());

        playParticle(player.getLocation(), itemReward.getWinParticle());
        player.playSound(player.getLocation(), itemReward.getWinSound(), 3, 0.5f);

        // Groups thousands and keeps up to two decimals, so 1234567.891 shows as 1,234,567.89.
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");

        String moneyReward = decimalFormat.format(itemReward.getReward());
        player.sendMessage(Message.format(lottery.getConfig().getString("win"), '&').replace("%money%", moneyReward));
    }

    // Plays the effect on a circle of radius 1 around the location
    private void playParticle(Location location, Effect effect) {
        // Steps of 20 degrees give 18 points. Each offset is undone because add and subtract
        // change the passed Location itself.
        for(int degree = 0; degree < 360; degree += 20) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians);
            double z = Math.sin(radians);
            location.add(x, 0, z);
            location.getWorld().playEffect(location, effect, 1);
            location.subtract(x, 0, z);
        }
    }

    /**
     * Returns the first reward across all menus whose potion equals the drunk stack. It returns
     * null for other potions, so those are drunk normally.
     */
    private ItemReward getItemReward(ItemStack playerItem) {
        for (MenuReward menu : lottery.getMenus()) {
            for(ItemReward item : menu.getItems().values()) {
                if(item.getPotion().equals(playerItem)) {
                    return item;
                }
            }
        }
        return null;
    }
}
