// Stand-in of WorldGuard: a player may act where every region that holds the place has the player as owner or member.
package com.sk89q.worldguard.bukkit;

import java.util.List;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ProtectionQuery {
	private final List<ProtectedRegion> regions;

	ProtectionQuery(List<ProtectedRegion> regions) {
		this.regions = regions;
	}

	private boolean test(Object cause, Location location) {
		return regions.stream().noneMatch(region -> region.contains(location) && !(cause instanceof Player && region.isTrusted(((Player) cause).getUniqueId())));
	}

	public boolean testBlockBreak(Object cause, Block block) { return test(cause, block.getLocation()); }

	public boolean testBlockPlace(Object cause, Location location, Material newMaterial) { return test(cause, location); }

	public boolean testBlockInteract(Object cause, Block block) { return test(cause, block.getLocation()); }
}
