/*
 * Maps the three ProtectionBase checks onto Residence flags: destroy for breaking, build for
 * placing and use for interacting. It then asks the residence at the location whether the player
 * has that flag.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.bekvon.bukkit.residence.api.ResidenceApi;
import com.bekvon.bukkit.residence.containers.Flags;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Outside any residence every action is allowed; inside one, a flag that is not set refuses.
public class I4ResidenceManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        return playerHas(player, loc, Flags.destroy);
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        return playerHas(player, loc, Flags.build);
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        return playerHas(player, loc, Flags.use);
    }

    private boolean playerHas(Player player, Location loc, Flags flag) {
        // A null result means no residence covers the location.
        ClaimedResidence residence = ResidenceApi.getResidenceManager().getByLoc(loc);
        if (residence == null) return true;

        // The third argument, false, is the answer Residence gives when the flag is set nowhere
        // for this player.
        return residence.getPermissions().playerHas(player, flag, false);
    }
}
