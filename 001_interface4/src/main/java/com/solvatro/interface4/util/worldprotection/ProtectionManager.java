/*
 * Combines region-protection checks from the hooked plugins. The constructor fills a shared static
 * list according to the Interface4 flags. The static check methods ask each entry in list order
 * and deny as soon as one denies; with an empty list, every check allows.
 */
package com.solvatro.interface4.util.worldprotection;

import com.solvatro.interface4.main.Interface4;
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

    /**
     * Shared by every instance and never cleared here, so each constructor call adds more entries.
     */
    public static ArrayList<ProtectionBase> protectables = new ArrayList<ProtectionBase>();
    
    public ProtectionManager() {
        if(Interface4.TOWNY)
            protectables.add(new I4TownyManager());
        if(Interface4.WORLDGUARD)
            protectables.add(new I4WorldGuardManager());
        if(Interface4.RESIDENCE)
        	protectables.add(new I4ResidenceManager());
        if(Interface4.LANDS)
			protectables.add(new I4LandsManager());
        if(Interface4.GRIEFPREVENTION)
			protectables.add(new I4GriefPreventionManager());
    }
    
    /**
     * All hooks must allow a break; the first one that refuses ends the loop.
     */
    public static boolean canBreak(JavaPlugin plugin, Location loc, Player player) {
        for(ProtectionBase protect : protectables) {
            if(!protect.canBreak(plugin, player, loc))
                return false;
        }
        return true;
    }
    
    public static boolean canInteract(JavaPlugin plugin, Location loc, Player player) {
        for(ProtectionBase protect : protectables) {
            if(!protect.canInteract(plugin, player, loc))
                return false;
        }
        return true;
    }
    
    public static boolean canPlace(JavaPlugin plugin, Location loc, Player player) {
        // Placing on a block whose type is interactable is refused unless the player is sneaking.
        // The hooks are then consulted only if this first test passes.
        if(loc.getBlock().getType().isInteractable() & !player.isSneaking())
            return false;
        
        for(ProtectionBase protect : protectables) {
            if(!protect.canPlace(plugin, player, loc))
                return false;
        }
        return true;
    }
    
}
