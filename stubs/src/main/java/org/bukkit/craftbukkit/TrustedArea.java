// Stand-in helper, no server API: a box in one world with its owner and the players trusted there. The
// stand-ins of Lands, WorldGuard, Residence and GriefPrevention keep their claims in it.
package org.bukkit.craftbukkit;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;

public class TrustedArea {
	private final World world;
	private final BoundingBox box;
	private final Set<UUID> trusted = new HashSet<>();

	public TrustedArea(World world, BoundingBox box, UUID owner) {
		this.world = world;
		this.box = box;
		trusted.add(owner);
	}

	public boolean contains(Location location) {
		return location.getWorld() == world && box.contains(location.toVector());
	}

	public void trust(UUID player) { trusted.add(player); }

	public boolean isTrusted(UUID player) { return trusted.contains(player); }
}
