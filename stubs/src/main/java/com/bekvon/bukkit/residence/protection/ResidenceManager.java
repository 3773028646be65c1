// Stand-in of Residence: the residences.
package com.bekvon.bukkit.residence.protection;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class ResidenceManager {
	private final List<ClaimedResidence> residences = new ArrayList<>();

	public void addResidence(ClaimedResidence residence) { residences.add(residence); }

	/** The residence at the location, or null outside any. */
	public ClaimedResidence getByLoc(Location location) {
		return residences.stream().filter(residence -> residence.contains(location)).findFirst().orElse(null);
	}
}
