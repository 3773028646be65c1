// Stand-in of Residence: a residence with its owner and trusted players.
package com.bekvon.bukkit.residence.protection;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.craftbukkit.TrustedArea;
import org.bukkit.util.BoundingBox;

public class ClaimedResidence extends TrustedArea {
	public ClaimedResidence(World world, BoundingBox box, UUID owner) {
		super(world, box, owner);
	}

	public ResidencePermissions getPermissions() { return new ResidencePermissions(this); }
}
