/*
 * Answers break, place and interact checks through the Lands API. Each method looks up the area at
 * the location and, when one exists, returns whether the player's UUID is trusted there. Outside
 * any area the answer is true.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import me.angeschossen.lands.api.LandsIntegration;
import me.angeschossen.lands.api.land.Area;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class I4LandsManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        Area area = LandsIntegration.of(plugin).getArea(loc);
        // All three actions share this one trust test, so a trusted player may break, place and
        // interact alike.
        if (area != null) return area.isTrusted(player.getUniqueId());

        return true;
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        Area area = LandsIntegration.of(plugin).getArea(loc);
        if (area != null) return area.isTrusted(player.getUniqueId());

        return true;
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        Area area = LandsIntegration.of(plugin).getArea(loc);
        if (area != null) return area.isTrusted(player.getUniqueId());

        return true;
    }
}
