/*
 * Answers break, place and interact permission questions for the protection layer with a fixed
 * yes, so a caller using this class never blocks a player.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Grief Defender checks are not implemented; every action is allowed.
public class I4GriefDefenderManager extends ProtectionBase {
    /**
     * The arguments are never read, so null players or locations still yield true.
     */
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        return true;
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        return true;
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        return true;
    }
}
