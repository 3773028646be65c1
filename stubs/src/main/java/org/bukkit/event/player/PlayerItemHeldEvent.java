// Stand-in of the server API: a player changes the selected hotbar slot.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PlayerItemHeldEvent extends PlayerEvent implements Cancellable {
	/**
	 * Bukkit's class also offers a static getHandlerList(), absent from this stub.
	 */
	private static final HandlerList handlers = new HandlerList();
	private final int previous, current;
	private boolean cancelled;

	public PlayerItemHeldEvent(Player who, int previous, int current) {
		super(who);
		this.previous = previous;
		this.current = current;
	}

	public int getPreviousSlot() { return previous; }

	public int getNewSlot() { return current; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }

	public HandlerList getHandlers() { return handlers; }
}
