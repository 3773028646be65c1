// Stand-in of GriefPrevention: a claim with its owner and trusted players. The stand-in's claims are
// boxes; one that reaches from bedrock to the sky is a claim of whole columns.
package me.ryanhamshire.GriefPrevention;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.TrustedArea;
import org.bukkit.entity.Player;
import org.bukkit.util.BoundingBox;

public class Claim extends TrustedArea {
	public UUID ownerID;

	public Claim(World world, BoundingBox box, UUID ownerID) {
		super(world, box, ownerID);
		this.ownerID = ownerID;
	}

	/** Null when the player may, else the reason why not. */
	public String allowBuild(Player player, Material material) {
		return isTrusted(player.getUniqueId()) ? null : "You don't have permission to build here.";
	}

	public String allowBreak(Player player, Material material) { return allowBuild(player, material); }

	public String allowContainers(Player player) {
		return isTrusted(player.getUniqueId()) ? null : "You don't have permission to use containers here.";
	}
}
