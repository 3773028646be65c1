/*
 * Collects one protection adapter for each land-protection integration flagged in Interface4 and
 * answers whether a player may break, interact or place at a location. The adapters sit in a
 * static list filled by the constructor. Each check asks them in turn, denies on the first
 * refusal, and allows when none refuse or none are registered.
 */
package com.solvatro.interface4.util.worldprotection;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.interface4.util.worldprotection.dependencies.I4FactionsUUIDManager;
import com.solvatro.interface4.util.worldprotection.dependencies.I4GriefPreventionManager;
import com.solvatro.interface4.util.worldprotection.dependencies.I4LandsManager;
import com.solvatro.interface4.util.worldprotection.dependencies.I4ResidenceManager;
import com.solvatro.interface4.util.worldprotection.dependencies.I4TownyManager;
import com.solvatro.interface4.util.worldprotection.dependencies.I4WorldGuardManager;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ProtectionManager {
	public static ArrayList<ProtectionBase> protectables = new ArrayList<>();

	/**
	 * Appends to the shared list on every construction, so the checks consult integrations only
	 * after this has run.
	 */
	public ProtectionManager() {
		if (Interface4.TOWNY) {protectables.add(new I4TownyManager());}
		if (Interface4.WORLDGUARD) {protectables.add(new I4WorldGuardManager());}
		if (Interface4.RESIDENCE) {protectables.add(new I4ResidenceManager());}
		if (Interface4.LANDS) {protectables.add(new I4LandsManager());}
		if (Interface4.GRIEFPREVENTION) {protectables.add(new I4GriefPreventionManager());}
		if (Interface4.FACTIONSUUID) {protectables.add(new I4FactionsUUIDManager());}
	}
	
	public static boolean canBreak(JavaPlugin plugin, Location location, Player player) {
		for (ProtectionBase protect : protectables) {
			if (!protect.canBreak(plugin, player, location)) {return false;}
		}
		return true;
	}

	public static boolean canInteract(JavaPlugin plugin, Location location, Player player) {
		for (ProtectionBase protect : protectables) {
			if (!protect.canInteract(plugin, player, location)) {return false;}
		}
		return true;
	}

	public static boolean canPlace(JavaPlugin plugin, Location location, Player player) {
		// Placing against an interactable block requires sneaking
		if (location.getBlock().getType().isInteractable() & !player.isSneaking()) {return false;}
		// Reaching this loop means the sneak rule passed, which applies even with no integrations
		// registered; each adapter receives the player before the location, the reverse of this
		// method's argument order.
		for (ProtectionBase protect : protectables) {
			if (!protect.canPlace(plugin, player, location)) {return false;}
		}
		return true;
	}
}
