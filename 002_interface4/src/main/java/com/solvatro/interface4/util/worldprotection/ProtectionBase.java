package com.solvatro.interface4.util.worldprotection;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One protection plugin's answer to whether a player may act at a location.
 */
public abstract class ProtectionBase {
	public abstract boolean canBreak(JavaPlugin plugin, Player player, Location loc);

	public abstract boolean canPlace(JavaPlugin plugin, Player player, Location loc);

	public abstract boolean canInteract(JavaPlugin plugin, Player player, Location loc);
}
