// Stand-in of the server API: a player takes or swaps an armor stand's equipment.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/**
 * Bukkit's event also names the slot and both items; this stub carries neither.
 */
public class PlayerArmorStandManipulateEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final ArmorStand clicked;
	private boolean cancelled;

	public PlayerArmorStandManipulateEvent(Player who, ArmorStand clicked) {
		super(who);
		this.clicked = clicked;
	}

	public ArmorStand getRightClicked() { return clicked; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }

	public HandlerList getHandlers() { return handlers; }
}
