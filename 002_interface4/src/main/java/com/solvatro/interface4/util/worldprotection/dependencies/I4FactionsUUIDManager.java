/*
 * Routes all three ProtectionBase checks to one private test against FactionsUUID's board and
 * player registry, so break, place and interact always get the same answer for a player at a
 * location.
 */
package com.solvatro.interface4.util.worldprotection.dependencies;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.solvatro.interface4.util.worldprotection.ProtectionBase;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Break, place and interact follow one rule: anyone in the wilderness, only members in a faction's land.
public class I4FactionsUUIDManager extends ProtectionBase {
    @Override
    public boolean canBreak(JavaPlugin plugin, Player player, Location loc) {
        return isAllowed(player, loc);
    }

    @Override
    public boolean canPlace(JavaPlugin plugin, Player player, Location loc) {
        return isAllowed(player, loc);
    }

    @Override
    public boolean canInteract(JavaPlugin plugin, Player player, Location loc) {
        return isAllowed(player, loc);
    }

    private boolean isAllowed(Player player, Location loc) {
        // The board returns a Faction for the location, wilderness included, and the next line
        // tests its isWilderness flag.
        Faction faction = Board.getInstance().getFactionAt(new FLocation(loc));
        if (faction.isWilderness()) return true;

        // Outside the wilderness, only a faction equal to the one on the player's record allows
        // the action.
        return faction.equals(FPlayers.getInstance().getByPlayer(player).getFaction());
    }
}
