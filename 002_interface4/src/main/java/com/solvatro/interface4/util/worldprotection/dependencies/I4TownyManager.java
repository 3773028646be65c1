/*
 * Asks Towny's cached permission for the player at the location. Each check passes the material of
 * the block there and its own action type: DESTROY, BUILD or SWITCH.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.palmergames.bukkit.towny.object.TownyPermission;
import com.palmergames.bukkit.towny.utils.PlayerCacheUtil;
import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I4TownyManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        return PlayerCacheUtil.getCachePermission(player, loc, loc.getBlock().getType(), TownyPermission.ActionType.DESTROY);
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        // For placing, this passes the block already at the location, not the material about to be
        // placed.
        return PlayerCacheUtil.getCachePermission(player, loc, loc.getBlock().getType(), TownyPermission.ActionType.BUILD);
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        return PlayerCacheUtil.getCachePermission(player, loc, loc.getBlock().getType(), TownyPermission.ActionType.SWITCH);
    }
}
