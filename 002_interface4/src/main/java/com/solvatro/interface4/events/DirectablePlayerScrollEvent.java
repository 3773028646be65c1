/*
 * Carries one hotbar change's player and scroll direction to listeners, and cannot be cancelled
 * because it implements no Cancellable.
 */
package com.solvatro.interface4.events;

import com.solvatro.interface4.util.ScrollDirection;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Raised by DPSManager on each hotbar slot change that is not cancelled.
 */
public class DirectablePlayerScrollEvent extends PlayerEvent {
	
	/**
	 * One static list for the class, returned by both getHandlers and getHandlerList, as Bukkit's
	 * event lookup needs.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	private ScrollDirection direction;

	public DirectablePlayerScrollEvent(Player player, ScrollDirection direction) {
		super(player);
		this.direction = direction;
	}
	
	public ScrollDirection getDirection() {
		return direction;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
