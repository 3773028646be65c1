// Stand-in of the Residence API: the entry point to its residences.
package com.bekvon.bukkit.residence.api;

import com.bekvon.bukkit.residence.protection.ResidenceManager;

public class ResidenceApi {
	private static final ResidenceManager manager = new ResidenceManager();

	public static ResidenceManager getResidenceManager() { return manager; }
}
