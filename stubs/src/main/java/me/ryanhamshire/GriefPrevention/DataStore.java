// Stand-in of GriefPrevention: the claims.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class DataStore {
	private final List<Claim> claims = new ArrayList<>();

	public void addClaim(Claim claim) { claims.add(claim); }

	/** The claim at the location, or null. The stand-in's claims carry their height in their box. */
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		return claims.stream().filter(claim -> claim.contains(location)).findFirst().orElse(null);
	}
}
