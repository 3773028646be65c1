/*
 * Protection check backed by Lands. Breaking, placing and interacting all follow the same rule: at
 * a claimed location, only players trusted in the area there are allowed. Unclaimed locations, and
 * claimed ones where no area is found, are allowed. Each query builds new LandsIntegration objects
 * from the calling plugin.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import me.angeschossen.lands.api.integration.LandsIntegration;
import me.angeschossen.lands.api.land.Area;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I4LandsManager extends ProtectionBase {

	  @Override
	  public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
	    // An unclaimed location skips the area lookup and reaches the final allow.
	    if(new LandsIntegration(plugin).isClaimed(loc)) {
	      Area area = new LandsIntegration(plugin).getAreaByLoc(loc);
	      // When the area is null despite the claim, the method also falls through and allows.
	      if(area != null) 
	        return area.isTrusted(player.getUniqueId());
	    }
	    return true;
	  }

	  @Override
	  public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
	    if(new LandsIntegration(plugin).isClaimed(loc)) {
	      Area area = new LandsIntegration(plugin).getAreaByLoc(loc);
	      if(area != null) 
	        return area.isTrusted(player.getUniqueId());
	    }
	    return true;
	  }

	  @Override
	  public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
	    if(new LandsIntegration(plugin).isClaimed(loc)) {
	      Area area = new LandsIntegration(plugin).getAreaByLoc(loc);
	      if(area != null) 
	        return area.isTrusted(player.getUniqueId());
	    }
	    return true;
	  }

}
