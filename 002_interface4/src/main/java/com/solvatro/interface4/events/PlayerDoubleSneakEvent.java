package com.solvatro.interface4.events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Raised by DSManager when a player starts sneaking twice within 400 ms.
 */
public class PlayerDoubleSneakEvent extends PlayerEvent {
	
	private static final HandlerList handlers = new HandlerList();
	
	private Long time;

	public PlayerDoubleSneakEvent(Player player, Long time) {
		super(player);
		this.time = time;
	}
	
	/**
	 * The milliseconds between the two sneak presses.
	 */
	public Long getTime() {
		return time;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
