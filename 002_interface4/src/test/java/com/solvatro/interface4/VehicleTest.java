/*
 * Drives the plugin's vehicles on a server started with ProtocolLib listed, so steer packets reach
 * the plugin through ProtocolLibrary's packet manager. Two vehicle kinds are registered once for
 * all tests: one placed from iron blocks and one from saddles. Tests place them by firing
 * block-place events, board them with interact events, steer them with a packet plus a tick, and
 * break them with damage events. The test class is also a listener: its three flags cancel the
 * plugin's place, move and break events.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.solvatro.interface4.util.vehicle.Vehicle;
import com.solvatro.interface4.util.vehicle.VehicleBreakEvent;
import com.solvatro.interface4.util.vehicle.VehicleManager;
import com.solvatro.interface4.util.vehicle.VehicleMoveEvent;
import com.solvatro.interface4.util.vehicle.VehiclePlaceEvent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VehicleTest implements Listener {
	/**
	 * Shared by both tests, so entities pile up across them; for that reason place counts entities
	 * instead of expecting an empty world.
	 */
	private static final World world = new World("world");
	private static Server server;
	/**
	 * All three start false, so once guards registers the listener, it passes every event through
	 * in the other test.
	 */
	private boolean refusePlacing, refuseMoving, refuseBreaking;

	@EventHandler
	public void onPlace(VehiclePlaceEvent e) { e.setCancelled(refusePlacing); }

	@EventHandler
	public void onMove(VehicleMoveEvent e) { e.setCancelled(refuseMoving); }

	@EventHandler
	public void onBreak(VehicleBreakEvent e) { e.setCancelled(refuseBreaking); }

	@BeforeAll
	static void start() throws Exception {
		server = Host.start("{name: ProtocolLib, version: 5.3}");
		VehicleManager.registerVehicle(new Vehicle(1, 0.5, true, true, false, false, true, false, new ItemStack(Material.IRON_BLOCK)));
		VehicleManager.registerVehicle(new Vehicle(1, 0.5, false, false, false, true, true, false, new ItemStack(Material.SADDLE)));
		// Stone under the spot (0, 64, 0) where place fires its block-place event.
		world.getBlockAt(0, 63, 0).setType(Material.STONE);
	}

	@Test
	void placeRideSteerAndBreak() {
		Player rider = new Player("Rider", new Location(world, 0.5, 64, 0.5, 90, 0));
		ItemStack hand = new ItemStack(Material.IRON_BLOCK, 2);
		// In survival, placing uses one of the two blocks.
		ArmorStand stand = place(rider, hand, world);
		assertEquals(1, hand.getAmount());
		assertEquals("SpaceVehicle", stand.getCustomName());
		assertTrue(stand.isSmall() && !stand.isVisible());
		assertEquals(1, stand.getEquipment().getHelmet().getAmount());

		// Interacting seats the rider and cancels the event; a second player cannot board the
		// already ridden stand.
		assertTrue(call(new PlayerInteractAtEntityEvent(rider, stand)).isCancelled());
		assertSame(stand, rider.getVehicle());
		call(new PlayerInteractAtEntityEvent(new Player("Second", rider.getLocation()), stand));
		assertEquals(1, stand.getPassengers().size());

		// The rider faces yaw 90, so getDirection is (-1, 0, 0). Forward 1 therefore gives x -0.5
		// and turns the head pose to π/2, and forward -1 gives x +0.5.
		steer(rider, 1, false);
		assertVelocity(-0.5, 0, 0, stand.getVelocity());
		assertEquals(Math.PI / 2, stand.getHeadPose().getY(), 1e-9);
		steer(rider, -1, false);
		assertVelocity(0.5, 0, 0, stand.getVelocity());
		// Jumping with no forward input adds 0.4 upward, while x keeps the 0.5 from the last step.
		steer(rider, 0, true);
		assertVelocity(0.5, 0.4, 0, stand.getVelocity());

		// A hit removes the stand and drops an iron block item as the newest entity.
		call(new EntityDamageByEntityEvent(rider, stand, DamageCause.ENTITY_ATTACK));
		assertFalse(world.getEntities().contains(stand));
		assertEquals(Material.IRON_BLOCK, ((Item) world.getEntities().get(world.getEntities().size() - 1)).getItemStack().getType());
	}

	@Test
	void guards() {
		// From here on, the refuse flags cancel the plugin's vehicle events.
		server.getPluginManager().registerEvents(this, Host.plugin());
		Player player = new Player("Builder", new Location(world, 0.5, 64, 0.5));
		World blacklisted = new World("blacklisted");
		VehicleManager.blacklistWorld(blacklisted);
		// No stand spawns in a blacklisted world, nor when a listener cancels the place event.
		assertEquals(null, place(player, new ItemStack(Material.IRON_BLOCK), blacklisted));
		refusePlacing = true;
		assertEquals(null, place(player, new ItemStack(Material.IRON_BLOCK), world));
		refusePlacing = false;

		// In creative, placing leaves the hand's amount unchanged.
		player.setGameMode(GameMode.CREATIVE);
		ItemStack hand = new ItemStack(Material.IRON_BLOCK);
		ArmorStand car = place(player, hand, world);
		assertEquals(1, hand.getAmount());
		refuseBreaking = true;
		// A cancelled break keeps the car. The allowed break below removes it with no drop, since
		// the count falls by exactly one.
		assertTrue(call(new EntityDamageByEntityEvent(player, car, DamageCause.ENTITY_ATTACK)).isCancelled());
		refuseBreaking = false;
		int entities = world.getEntities().size();
		call(new EntityDamageByEntityEvent(player, car, DamageCause.ENTITY_ATTACK));
		assertEquals(entities - 1, world.getEntities().size());

		Player pilot = new Player("Pilot", player.getLocation());
		call(new PlayerInteractAtEntityEvent(pilot, place(player, new ItemStack(Material.SADDLE), world)));
		// Riding the saddle vehicle shields the rider from fall damage; riding the iron vehicle
		// below does not.
		assertTrue(call(new EntityDamageEvent(pilot, DamageCause.FALL)).isCancelled());
		refuseMoving = true;
		// With moving refused, the steer packet leaves the velocity at zero.
		steer(pilot, 1, false);
		assertVelocity(0, 0, 0, pilot.getVehicle().getVelocity());
		refuseMoving = false;
		steer(pilot, -1, false);
		assertVelocity(0, 0, 0, pilot.getVehicle().getVelocity());
		call(new PlayerInteractAtEntityEvent(player, car = place(player, new ItemStack(Material.IRON_BLOCK), world)));
		assertFalse(call(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());

		// Manipulating a vehicle stand is refused, while a plain armor stand spawned directly is
		// left alone.
		assertTrue(call(new PlayerArmorStandManipulateEvent(player, car)).isCancelled());
		ArmorStand plain = (ArmorStand) world.spawnEntity(new Location(world, 5, 64, 5), EntityType.ARMOR_STAND);
		assertFalse(call(new PlayerArmorStandManipulateEvent(player, plain)).isCancelled());
	}

	/** The stand that placing the item gives, or null when none is spawned. */
	private static ArmorStand place(Player player, ItemStack hand, World in) {
		// Counting first finds the new stand at the old size, which relies on the world appending
		// entities in order. The helper requires the place event to end cancelled in every case,
		// even when no stand spawns.
		int before = in.getEntities().size();
		assertTrue(call(new BlockPlaceEvent(in.getBlockAt(0, 64, 0), player, hand)).isCancelled());
		return in.getEntities().size() == before ? null : (ArmorStand) in.getEntities().get(before);
	}

	private static void steer(Player rider, float forward, boolean jump) {
		// Float index 1 is forward and boolean 0 is jump, per the steer type's notes. The packet
		// goes straight to the listeners, then one tick runs before any velocity is read.
		PacketContainer packet = new PacketContainer(PacketType.Play.Client.STEER_VEHICLE);
		packet.getFloat().write(1, forward);
		packet.getBooleans().write(0, jump);
		ProtocolLibrary.getProtocolManager().receiveClientPacket(rider, packet);
		server.tick(1);
	}

	private static <T extends Event> T call(T event) {
		// Returns the event so callers can check isCancelled inline.
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static void assertVelocity(double x, double y, double z, Vector velocity) {
		// The tolerance absorbs trig remainders; for example, cos of 90 degrees is about 6e-17
		// rather than 0.
		assertEquals(x, velocity.getX(), 1e-9);
		assertEquals(y, velocity.getY(), 1e-9);
		assertEquals(z, velocity.getZ(), 1e-9);
	}
}
