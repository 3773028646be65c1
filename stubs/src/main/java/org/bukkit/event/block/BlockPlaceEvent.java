// Stand-in of the server API: a player places a block from the item in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this stub has no static getHandlerList and no canBuild, against-block or hand
 * accessors.
 */
public class BlockPlaceEvent extends Event implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Block placed;
	private final Player player;
	private final ItemStack itemInHand;
	private boolean cancelled;

	public BlockPlaceEvent(Block placed, Player player, ItemStack itemInHand) {
		this.placed = placed;
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public Block getBlock() { return placed; }

	public Player getPlayer() { return player; }

	public ItemStack getItemInHand() { return itemInHand; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }

	public HandlerList getHandlers() { return handlers; }
}
