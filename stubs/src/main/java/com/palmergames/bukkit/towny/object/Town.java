// Stand-in of Towny: a town with its residents and the chunks it has claimed.
package com.palmergames.bukkit.towny.object;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;

public class Town {
	private static final Map<List<Object>, Town> townBlocks = new HashMap<>();
	private final Set<UUID> residents = new HashSet<>();

	private static List<Object> chunk(Location location) {
		return List.of(location.getWorld(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	/** The town that owns the location's chunk, or null in the wilderness. */
	public static Town at(Location location) { return townBlocks.get(chunk(location)); }

	public void claim(Location location) { townBlocks.put(chunk(location), this); }

	public void addResident(UUID player) { residents.add(player); }

	public boolean hasResident(UUID player) { return residents.contains(player); }
}
