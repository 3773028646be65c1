/*
 * Tracks registered vehicle types and turns small invisible armor stands wearing a vehicle item
 * into rideable vehicles. Types and blacklisted worlds live in static lists shared by every
 * caller. An entity counts as a vehicle when it is an armor stand whose helmet isSimilar to a
 * registered stack, and the first match wins. Placing a vehicle item spawns such a stand instead
 * of the block, clicking the stand seats the player, and hitting it removes it. Steering packets
 * from the rider become velocity changes on the main thread, and most steps fire a cancellable
 * custom event first.
 */
package com.solvatro.interface4.util.vehicle;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.solvatro.interface4.main.Interface4;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class VehicleManager implements Listener {

    /**
     * Searched in insertion order, so when two registered stacks are similar to the same item the
     * earlier one is returned; duplicates are not rejected.
     */
    private static ArrayList<Vehicle> vehicles = new ArrayList<>();
    private static ArrayList<World> blacklistedWorlds = new ArrayList<>();

    public static boolean isBlacklisted(World w) { return blacklistedWorlds.contains(w); }

    public static void blacklistWorld(World w) {
        blacklistedWorlds.add(w);
    }

    public static void registerVehicle(Vehicle vehicle) {
        vehicles.add(vehicle);
    }

    /**
     * True only when the player's mount is an armor stand whose helmet matches a registered
     * vehicle; getVehicle(Player) depends on this before its cast to ArmorStand.
     */
    public static boolean isRidingVehicle(Player pl) {
        if (pl.getVehicle() == null)
            return false;
        return isVehicle(pl.getVehicle());
    }

    public static Vehicle getVehicle(Entity e) {
        if (e instanceof ArmorStand) {
            ArmorStand as = (ArmorStand) e;
            for (Vehicle vehicle : vehicles) {
                if (!vehicle.getStack().isSimilar(as.getEquipment().getHelmet())) { continue; }
                return vehicle;
            }
            return null;
        }
        return null;
    }

    public static Vehicle getVehicle(ItemStack stack) {
        for (Vehicle vehicle : vehicles) {
            if (!vehicle.getStack().isSimilar(stack)) { continue; }
            return vehicle;
        }
        return null;
    }

    /**
     * The cast below holds because isRidingVehicle already confirmed an armor stand with a
     * registered helmet; the loop repeats that match to return the type itself.
     */
    public static Vehicle getVehicle(Player pl) {
        if (!isRidingVehicle(pl)) { return null; }
        ArmorStand as = (ArmorStand) pl.getVehicle();
        for (Vehicle vehicle : vehicles) {
            if (!vehicle.getStack().isSimilar(as.getEquipment().getHelmet())) { continue; }
            return vehicle;
        }
        return null;
    }

    public static boolean isVehicle(Entity e) {
        if (!(e instanceof ArmorStand))
            return false;

        ArmorStand as = (ArmorStand) e;

        if (as.getEquipment().getHelmet() == null)
            return false;

        for (Vehicle vehicle : vehicles) {
            if (!vehicle.getStack().isSimilar(as.getEquipment().getHelmet())) { continue; }
            return true;
        }

        return false;
    }

    public VehicleManager(Interface4 main) {
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(main, ListenerPriority.NORMAL, PacketType.Play.Client.STEER_VEHICLE) {
            @Override
            public void onPacketReceiving(PacketEvent event) {

                // Packets arrive off the main thread, so steering runs as a task on it, where
                // VehicleMoveEvent is called and a cancellation stops the move.
                Bukkit.getScheduler().runTask(plugin, () -> {
                    Player pl = event.getPlayer();
                    Vehicle vehicle = getVehicle(pl);
                    if (vehicle == null) { return; }

                    // The task returns here unless the player rides a registered vehicle.
                    VehicleMoveEvent vme = new VehicleMoveEvent(pl, vehicle);
                    Bukkit.getPluginManager().callEvent(vme);
                    if (vme.isCancelled()) { return; }

                    ArmorStand as = (ArmorStand) pl.getVehicle();

                    // A positive forward value drives ahead, a negative one reverses, and zero
                    // skips acceleration; jump may also be forced on below by stepping.
                    float forward = event.getPacket().getFloat().read(1);
                    boolean jump = event.getPacket().getBooleans().read(0);

                    if (vehicle.getShouldRotate()) {
                        as.setHeadPose(new EulerAngle(0, Math.toRadians(pl.getEyeLocation().getYaw()), 0));
                    }

                    // Velocity is replaced, not added to, so the multiplier sets the horizontal
                    // speed directly. For example, topSpeed 0.5 and multiplier 0.8 give a speed of
                    // 0.8 after one packet, and later input is ignored until the stand slows to
                    // 0.5 or less.
                    if (forward != 0 && canMove(vehicle, as) && as.getVelocity().length() <= vehicle.getTopSpeed()) {
                        if (forward > 0) {
                            // Pitch is zeroed so looking up or down does not tilt the push; only
                            // the horizontal facing counts, and the current Y velocity is kept so
                            // gravity and jumps carry on.
                            Location loc = pl.getLocation().clone();
                            loc.setPitch(0);
                            Vector vec = loc.getDirection().multiply(vehicle.getAccelerationMultiplier());
                            vec.setY(as.getVelocity().getY());
                            as.setVelocity(vec);
                            if (vehicle.getCanStep()) {
                                // Step up a single solid block that has free space above it
                                Location origin = pl.getLocation();
                                Vector direction = pl.getLocation().getDirection();
                                direction.setY(0);
                                // Looks at the block one unit ahead of the player along the
                                // flattened facing. When that block is solid and the block above
                                // it is not, the jump flag is set so the lift below climbs it.
                                if (origin.clone().add(direction.multiply(1)).getBlock().getType().isSolid()) {
                                    if (!origin.clone().add(direction.multiply(1)).add(0,1,0).getBlock().getType().isSolid()) {
                                        jump = true;
                                    }
                                }
                            }
                        } else if (vehicle.getCanReverse() && as.getVelocity().length() <= vehicle.getTopSpeed() / 2) {
                            Location loc = pl.getLocation().clone();
                            loc.setPitch(0);
                            Vector vec = loc.getDirection().multiply(-1 * vehicle.getAccelerationMultiplier());
                            vec.setY(as.getVelocity().getY());
                            as.setVelocity(vec);
                        }
                    }

                    // Because | binds tighter than &&, this reads jump && (onGround | canFly).
                    // Flying vehicles lift on every jump packet, and others lift only from the
                    // ground, with Y set to 0.4 and horizontal motion kept.
                    if (jump && as.isOnGround() | vehicle.getCanFly()) {
                        Vector vel = as.getVelocity();
                        vel.setY(0.4);
                        as.setVelocity(vel);
                    }
                });
            }

        });
    }

    /**
     * Vehicles that cannot move on ground accept forward or reverse input only while the stand is
     * airborne.
     */
    private boolean canMove(Vehicle vehicle, ArmorStand as) {
        if (vehicle.getCanMoveOnGround()) { return true; }
        return !as.isOnGround();
    }

    @EventHandler
    public void attemptManipulate(PlayerArmorStandManipulateEvent e) {
        // Stops players from taking or swapping the helmet item, without which the stand would no
        // longer be recognised as a vehicle.
        if (isVehicle(e.getRightClicked()))
            e.setCancelled(true);
    }

    public static boolean isVehicle(ItemStack stack) {
        if (stack == null)
            return false;

        for (Vehicle vehicle : vehicles) {
            if (!vehicle.getStack().isSimilar(stack)) { continue; }
            return true;
        }
        return false;
    }

    @EventHandler
    public void attemptPlace(BlockPlaceEvent e) {
        if (e.getItemInHand() == null)
            return;

        ItemStack stack = e.getItemInHand();
        if (isVehicle(stack)) {
            // Placement is cancelled for every vehicle item, so no block appears even when
            // VehiclePlaceEvent is cancelled or the world is blacklisted; in those cases the item
            // also stays in hand.
            e.setCancelled(true);
            VehiclePlaceEvent event = new VehiclePlaceEvent(e.getPlayer(), getVehicle(stack));
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                if (isBlacklisted(e.getBlock().getWorld()))
                    return;
                // This name tags the stand for attemptBreak, which handles only stands with this
                // exact custom name.
                placeBabyStand("SpaceVehicle", e.getBlock().getLocation(), e.getPlayer(), e.getItemInHand(), true);
            }
        }
    }

    private ArmorStand placeBabyStand(String name, Location loc, Player pl, ItemStack stack, boolean gravity) {
        // Adding 0.5 on x and z moves the spawn point from the block's corner to its centre.
        ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(loc.add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
        as.setVisible(false);
        as.setGravity(gravity);
        as.setSmall(true);
        as.setCustomName(name);
        // The stand wears a one-item copy, and only survival and adventure players lose one from
        // the held stack, so creative placement keeps the item.
        ItemStack clone = stack.clone(); clone.setAmount(1);
        as.getEquipment().setHelmet(clone);
        if (pl.getGameMode().equals(GameMode.SURVIVAL) | pl.getGameMode().equals(GameMode.ADVENTURE))
            stack.setAmount(stack.getAmount() - 1);
        return as;
    }

    @EventHandler
    public void attemptBreak(EntityDamageByEntityEvent e) {

        // Passes only a direct melee hit by a player on an armor stand; | evaluates all three
        // tests, but the casts below run only after the return has filtered them.
        if (!e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) | !(e.getDamager() instanceof Player) |
                !(e.getEntity() instanceof ArmorStand))
            return;

        ArmorStand stand = (ArmorStand) e.getEntity();
        Player p = (Player) e.getDamager();

        if (stand.getCustomName() != null && stand.getCustomName().equals("SpaceVehicle")) {
            // The hit never breaks a vehicle itself; attemptBreak removes it unless
            // VehicleBreakEvent is cancelled.
            e.setCancelled(isVehicle(stand));
            attemptBreak(p, e.getEntity());
        }
    }

    private void attemptBreak(Player player, Entity e) {
        if (isVehicle(e)) {
            VehicleBreakEvent event = new VehicleBreakEvent(player, getVehicle(e));
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                // Survival and adventure breakers get the registered stack dropped back, while in
                // creative the stand is removed with no drop.
                if (player.getGameMode().equals(GameMode.SURVIVAL) | player.getGameMode().equals(GameMode.ADVENTURE))
                    e.getWorld().dropItemNaturally(e.getLocation(), event.getVehicle().getStack());
                e.remove();
            }
        }
    }

    @EventHandler
    public void attemptClick(PlayerInteractAtEntityEvent e) {
        if (e.getRightClicked() instanceof ArmorStand && isVehicle(e.getRightClicked())) {
            VehicleRideEvent event = new VehicleRideEvent(e.getPlayer(), getVehicle(e.getRightClicked()));
            Bukkit.getPluginManager().callEvent(event);
            // Seats the player only on an empty vehicle; the click is cancelled either way, so the
            // stand's normal interaction never runs.
            if (!event.isCancelled() && e.getRightClicked().getPassengers().isEmpty()) {
                e.getRightClicked().addPassenger(e.getPlayer());
            }
            e.setCancelled(true);
        }
    }

    /* Environmental protections */
    @EventHandler
    public void attemptProtectPlayer(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player))
            return;
        if (!isRidingVehicle((Player) e.getEntity()))
            return;
        // getVehicle cannot return null here, since isRidingVehicle already matched a type. Riders
        // of flying vehicles take no damage from any cause, and other riders are unaffected.
        if (getVehicle((Player) e.getEntity()).getCanFly())
            e.setCancelled(true);
    }

}
