/*
 * Keeps menus read-only. While a player carries the menu metadata, each inventory click they make
 * is cancelled, whichever inventory or slot it hits. Closing any inventory removes the mark, so it
 * must be set again each time a menu opens.
 */
package it.fennefen.quicklib.menus;

import it.fennefen.quicklib.QuickLib;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Cancels the clicks of a viewer marked with the menu metadata, which closing the inventory removes.
 */
public class MenuListener implements Listener {

    private final QuickLib quickLib;

    public MenuListener(QuickLib quickLib) {
        this.quickLib = quickLib;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getWhoClicked().hasMetadata(quickLib.getMenuMeta())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        event.getPlayer().removeMetadata(quickLib.getMenuMeta(), quickLib.getPlugin());
    }
}
