// Stand-in of Towny: in the wilderness anyone may act, in a town only its residents.
package com.palmergames.bukkit.towny.utils;

import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyPermission;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerCacheUtil {
	public static boolean getCachePermission(Player player, Location location, Material material, TownyPermission.ActionType action) {
		Town town = Town.at(location);
		return town == null || town.hasResident(player.getUniqueId());
	}
}
