// Stand-in of WorldGuard: the plugin, which keeps the regions.
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private static WorldGuardPlugin instance;
	private final List<ProtectedRegion> regions = new ArrayList<>();

	public WorldGuardPlugin() {
		instance = this;
	}

	public static WorldGuardPlugin inst() { return instance; }

	/**
	 * addRegion exists only in this stub; WorldGuard itself keeps regions in per-world region
	 * managers.
	 */
	public void addRegion(ProtectedRegion region) { regions.add(region); }

	public ProtectionQuery createProtectionQuery() { return new ProtectionQuery(regions); }
}
