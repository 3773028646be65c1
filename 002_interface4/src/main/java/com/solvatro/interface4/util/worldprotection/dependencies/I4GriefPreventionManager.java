/*
 * Decides break, place and interact permission from the GriefPrevention claim at the location,
 * reached through its shared static instance. Unclaimed locations are open to everyone, and the
 * claim owner is always allowed. Otherwise the claim's own test decides, with a null result
 * meaning permission.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I4GriefPreventionManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(loc, true, null);
        if (claim == null) return true;

        if (player.getUniqueId().equals(claim.ownerID)) return true;
        // A non-null result from allowBreak denies the break; it is checked against the block's
        // current material, before any change.
        if (claim.allowBreak(player, loc.getBlock().getType()) == null) return true;

        return false;
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(loc, true, null);
        if (claim == null) return true;

        if (player.getUniqueId().equals(claim.ownerID)) return true;
        // Placing uses allowBuild with the material already at the location.
        if (claim.allowBuild(player, loc.getBlock().getType()) == null) return true;

        return false;
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(loc, true, null);
        if (claim == null) return true;

        if (player.getUniqueId().equals(claim.ownerID)) return true;
        // Interaction is judged by container trust alone, so the block type plays no part here.
        if (claim.allowContainers(player) == null) return true;

        return false;
    }
}
