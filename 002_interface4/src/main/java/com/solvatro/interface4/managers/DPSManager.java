package com.solvatro.interface4.managers;

import com.solvatro.interface4.events.DirectablePlayerScrollEvent;
import com.solvatro.interface4.util.ScrollDirection;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class DPSManager implements Listener {
	
	@EventHandler
	public void swapAbility(PlayerItemHeldEvent e) {
		// A cancelled slot change never takes effect, so no scroll is reported for it.
		if (e.isCancelled()) return;
		// Wrapping from the last slot back to a low slot counts as scrolling right, and from the
		// first slot to a high slot as scrolling left
		DirectablePlayerScrollEvent event = new DirectablePlayerScrollEvent(e.getPlayer(), (((e.getPreviousSlot() == 8) & (e.getNewSlot() < 6)) | ((e.getNewSlot() > e.getPreviousSlot()) & !((e.getPreviousSlot() == 0) & (e.getNewSlot() > 2)))) ? ScrollDirection.RIGHT : ScrollDirection.LEFT);
		// Examples: slot 8 to 2 gives RIGHT, 3 to 4 gives RIGHT, 8 to 7, 5 to 1 and 0 to 8 give LEFT.
		Bukkit.getPluginManager().callEvent(event);
	}
}
