/*
 * Detects a double sneak. The time of a player's first sneak press is kept in a map, and the next
 * press fires PlayerDoubleSneakEvent if it comes within 400 ms. The map entry is cleared either
 * way.
 */
package com.solvatro.interface4.managers;

import com.solvatro.interface4.events.PlayerDoubleSneakEvent;
import com.solvatro.interface4.main.Interface4;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class DSManager implements Listener {
	
	private HashMap<Player, Long> dsLog = new HashMap<Player, Long>();

	public DSManager(Interface4 main) {
		
	}
	
	@EventHandler
	public void toggleSneak(PlayerToggleSneakEvent e) {
		// The event fires before the state flips, so isSneaking() being true means the player is
		// releasing; only presses are timed.
		if (e.getPlayer().isSneaking()) return;
		if (!dsLog.containsKey(e.getPlayer())) {
			dsLog.put(e.getPlayer(), System.currentTimeMillis());
		} else {
			Long time = dsLog.get(e.getPlayer());
			Long difference = System.currentTimeMillis() - time;
			// The entry is removed on every second press, so presses at 0, 300 and 500 ms give one
			// event (300 ms) and start a new pair at 500.
			dsLog.remove(e.getPlayer());
			// Two sneaks within 400 ms count as a double sneak
			if (difference <= 400) {
				PlayerDoubleSneakEvent event = new PlayerDoubleSneakEvent(e.getPlayer(), difference);
				Bukkit.getPluginManager().callEvent(event);
			}
		}
	}
	
	
}
