/*
 * Callback that is handed an inventory click event to react to.
 */
package com.solvatro.interface4.util.gui;

import org.bukkit.event.inventory.InventoryClickEvent;

public interface ClickAction {

	public void onClick(InventoryClickEvent e);
	
}
