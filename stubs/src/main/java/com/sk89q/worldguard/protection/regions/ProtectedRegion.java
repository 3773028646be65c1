// Stand-in of WorldGuard: a region with its owner and members.
package com.sk89q.worldguard.protection.regions;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.craftbukkit.TrustedArea;
import org.bukkit.util.BoundingBox;

public class ProtectedRegion extends TrustedArea {
	public ProtectedRegion(World world, BoundingBox box, UUID owner) {
		super(world, box, owner);
	}
}
