// Stand-in of the server API: a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/**
 * Unlike Bukkit's, which extends PlayerInteractEntityEvent, this holds no clicked position.
 */
public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Entity clicked;
	private boolean cancelled;

	public PlayerInteractAtEntityEvent(Player who, Entity clicked) {
		super(who);
		this.clicked = clicked;
	}

	public Entity getRightClicked() { return clicked; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }

	public HandlerList getHandlers() { return handlers; }
}
