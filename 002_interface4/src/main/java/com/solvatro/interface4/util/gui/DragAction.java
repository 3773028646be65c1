/*
 * Callback that is handed the event when items are dragged in an inventory.
 */
package com.solvatro.interface4.util.gui;

import org.bukkit.event.inventory.InventoryDragEvent;

public interface DragAction {

	public void onDrag(InventoryDragEvent e);
	
}
