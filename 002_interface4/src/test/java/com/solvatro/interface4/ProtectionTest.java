/*
 * Hooks six protection plugins at once, then claims a separate box for each plugin along x.
 * Through ProtectionManager it checks that the owner or a trusted member may break, place and
 * interact there, and that a stranger is refused all three.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bekvon.bukkit.residence.api.ResidenceApi;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.palmergames.bukkit.towny.object.Town;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.solvatro.interface4.util.worldprotection.ProtectionManager;

import me.angeschossen.lands.api.LandsIntegration;
import me.angeschossen.lands.api.land.Area;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BoundingBox;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProtectionTest {
	private static final World world = new World("world");
	private static final Player owner = player("Owner"), member = player("Member"), stranger = player("Stranger");

	@BeforeAll
	static void hookAllSix() throws Exception {
		Host.start("{name: WorldEdit, version: 7.3}", "{name: WorldGuard, version: 7.0, main: com.sk89q.worldguard.bukkit.WorldGuardPlugin}",
				"{name: Towny, version: 0.100.1}", "{name: Lands, version: 7.0}", "{name: FactionsUUID, version: 1.6}", "{name: Residence, version: 5.1}",
				"{name: GriefPrevention, version: 16.18, main: me.ryanhamshire.GriefPrevention.GriefPrevention}");
	}

	@Test
	void eachPluginLetsOwnersAndMembersActInItsClaimsOnly() {
		Town town = new Town();
		// Each claim sits at its own x (20, 40, 60, 80, 100 and 130), so at most one plugin covers
		// any tested location, and x=300 is covered by none.
		town.claim(at(20));
		town.addResident(member.getUniqueId());
		assertOnlyAllowed(at(20), member);

		ProtectedRegion region = new ProtectedRegion(world, box(40), owner.getUniqueId());
		region.trust(member.getUniqueId());
		WorldGuardPlugin.inst().addRegion(region);
		assertOnlyAllowed(at(45), member);
		assertOnlyAllowed(at(45), owner);

		// Lands and Residence are checked only for the owner, since no member is added to their
		// claims.
		LandsIntegration.of(Host.plugin()).addArea(new Area(world, box(60), owner.getUniqueId()));
		assertOnlyAllowed(at(65), owner);

		Claim claim = new Claim(world, box(80), owner.getUniqueId());
		claim.trust(member.getUniqueId());
		GriefPrevention.instance.dataStore.addClaim(claim);
		assertOnlyAllowed(at(85), owner);
		assertOnlyAllowed(at(85), member);

		ResidenceApi.getResidenceManager().addResidence(new ClaimedResidence(world, box(100), owner.getUniqueId()));
		assertOnlyAllowed(at(105), owner);

		// Factions claims the FLocation built from at(130), and membership is set on the player's
		// record rather than on the faction.
		Faction faction = new Faction("7");
		Board.getInstance().setFactionAt(faction, new FLocation(at(130)));
		FPlayers.getInstance().getByPlayer(member).setFaction(faction);
		assertOnlyAllowed(at(130), member);

		// Outside every claim, the stranger must be allowed all three actions by the combined
		// check.
		assertAllowed(at(300), stranger, true);
	}

	@Test
	void placingAgainstAnInteractableBlockNeedsSneaking() {
		// The lever at x 400 lies outside every claim, so the only refusal comes from placing
		// against an interactable block without sneaking.
		Location lever = at(400);
		lever.getBlock().setType(Material.LEVER);
		assertFalse(ProtectionManager.canPlace(Host.plugin(), lever, stranger));
		stranger.setSneaking(true);
		assertTrue(ProtectionManager.canPlace(Host.plugin(), lever, stranger));
		// The players are static and shared, so the stranger's sneaking flag is cleared before
		// other tests use the stranger.
		stranger.setSneaking(false);
	}

	private static void assertOnlyAllowed(Location location, Player allowed) {
		assertAllowed(location, allowed, true);
		assertAllowed(location, stranger, false);
	}

	/**
	 * Asserts all three actions against one expectation, naming the action, player and x in each
	 * failure message.
	 */
	private static void assertAllowed(Location location, Player player, boolean allowed) {
		JavaPlugin plugin = Host.plugin();
		String where = player.getName() + " at x=" + location.getX();
		assertTrue(ProtectionManager.canBreak(plugin, location, player) == allowed, "break: " + where);
		assertTrue(ProtectionManager.canPlace(plugin, location, player) == allowed, "place: " + where);
		assertTrue(ProtectionManager.canInteract(plugin, location, player) == allowed, "interact: " + where);
	}

	private static BoundingBox box(int x) {
		// Spans x to x+10, y -64 to 320 and z 0 to 10, so at(x+5), at y 64 and z 5, lies inside.
		return new BoundingBox(x, -64, 0, x + 10, 320, 10);
	}

	private static Location at(int x) {
		return new Location(world, x, 64, 5);
	}

	private static Player player(String name) {
		return new Player(name, new Location(world, 0, 64, 0));
	}
}
