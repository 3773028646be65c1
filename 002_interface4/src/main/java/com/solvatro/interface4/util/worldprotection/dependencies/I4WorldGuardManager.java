/*
 * Builds a new WorldGuard protection query for each check and tests whether the player may break,
 * place at or interact with the block at the location.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I4WorldGuardManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        return WorldGuardPlugin.inst().createProtectionQuery().testBlockBreak(player, loc.getBlock());
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        // Placing is tested with the location and the material already there, whereas break and
        // interact pass the block itself.
        return WorldGuardPlugin.inst().createProtectionQuery().testBlockPlace(player, loc, loc.getBlock().getType());
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        return WorldGuardPlugin.inst().createProtectionQuery().testBlockInteract(player, loc.getBlock());
    }
}
