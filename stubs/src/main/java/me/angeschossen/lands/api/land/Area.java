// Stand-in of the Lands API: a claimed area with its owner and trusted players.
package me.angeschossen.lands.api.land;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.craftbukkit.TrustedArea;
import org.bukkit.util.BoundingBox;

public class Area extends TrustedArea {
	public Area(World world, BoundingBox box, UUID owner) {
		super(world, box, owner);
	}
}
