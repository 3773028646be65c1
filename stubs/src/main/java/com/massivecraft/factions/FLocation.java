// Stand-in of FactionsUUID: a chunk of a world.
package com.massivecraft.factions;

import org.bukkit.Location;

public record FLocation(String worldName, int x, int z) {
	public FLocation(Location location) {
		this(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}
}
