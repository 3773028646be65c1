/*
 * Callback that is run with the event when an inventory closes.
 */
package com.solvatro.interface4.util.gui;

import org.bukkit.event.inventory.InventoryCloseEvent;

public interface CloseAction {

	public void onClose(InventoryCloseEvent e);
	
}
