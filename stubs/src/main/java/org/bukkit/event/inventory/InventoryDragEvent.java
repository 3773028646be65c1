// Stand-in of the server API: the plugin's menu actions name this event; the stand-in fires none.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class InventoryDragEvent extends Event {
	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() { return handlers; }
}
