/*
 * Registers the test object itself as a listener under a plugin that depends on Interface4, fires
 * the host's sneak and held-item events, and collects the double-sneak and scroll events that
 * arrive. JUnit's default lifecycle gives each test a new instance, so the two lists start empty.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvatro.interface4.events.DirectablePlayerScrollEvent;
import com.solvatro.interface4.events.PlayerDoubleSneakEvent;
import com.solvatro.interface4.util.ScrollDirection;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A listener of another plugin receives the events that Interface4 raises from the host's own.
 */
class EventsTest implements Listener {
	private final List<PlayerDoubleSneakEvent> sneaks = new ArrayList<>();
	private final List<DirectablePlayerScrollEvent> scrolls = new ArrayList<>();
	private Server server;
	private Player player;

	@EventHandler
	public void onDoubleSneak(PlayerDoubleSneakEvent e) { sneaks.add(e); }

	@EventHandler
	public void onScroll(DirectablePlayerScrollEvent e) { scrolls.add(e); }

	@BeforeEach
	void start() throws Exception {
		// Addon exists to own the listener registration, since registerEvents needs a plugin.
		server = Host.start("{name: Addon, version: 1, depend: [Interface4]}");
		server.getPluginManager().registerEvents(this, server.getPluginManager().getPlugin("Addon"));
		player = new Player("Alex", new Location(new World("world"), 0, 64, 0));
	}

	/** Presses sneak, then lets go, as the host fires them. */
	private void tapSneak() {
		// The first toggle fires while the player is not yet sneaking and the second while
		// sneaking, matching a press and a release.
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player));
		player.setSneaking(true);
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player));
		player.setSneaking(false);
	}

	@Test
	void twoSneaksWithin400MillisecondsRaiseADoubleSneak() throws Exception {
		tapSneak();
		// The first tap is followed by a 450 ms gap, beyond the window; after it, two quick taps
		// are expected to raise nothing and the next tap exactly one event.
		Thread.sleep(450);
		tapSneak();
		tapSneak();
		assertEquals(0, sneaks.size());
		tapSneak();
		assertEquals(1, sneaks.size());
		assertSame(player, sneaks.get(0).getPlayer());
		assertTrue(sneaks.get(0).getTime() <= 400);
	}

	@Test
	void slotChangesRaiseScrollsWithTheirDirection() {
		// Each pair is old slot then new slot. The expected directions follow the shorter way
		// round nine slots: 8 to 2 is three steps RIGHT across the edge, 5 to 1 is four steps
		// LEFT, and 0 to 8 is one step LEFT.
		int[][] changes = {{3, 4}, {8, 2}, {8, 7}, {5, 1}, {0, 8}, {0, 2}};
		for (int[] change : changes) server.getPluginManager().callEvent(new PlayerItemHeldEvent(player, change[0], change[1]));
		// A cancelled change must raise no scroll, so the six changes give exactly six directions.
		PlayerItemHeldEvent cancelled = new PlayerItemHeldEvent(player, 1, 2);
		cancelled.setCancelled(true);
		server.getPluginManager().callEvent(cancelled);
		List<ScrollDirection> directions = new ArrayList<>();
		for (DirectablePlayerScrollEvent scroll : scrolls) {
			assertSame(player, scroll.getPlayer());
			directions.add(scroll.getDirection());
		}
		assertEquals(List.of(ScrollDirection.RIGHT, ScrollDirection.RIGHT, ScrollDirection.LEFT, ScrollDirection.LEFT, ScrollDirection.LEFT,
				ScrollDirection.RIGHT), directions);
	}
}
