// Stand-in of the server API: an entity with a place in a world, a velocity and passengers.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final UUID uuid = UUID.randomUUID();
	private final List<Entity> passengers = new ArrayList<>();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity vehicle;
	private String customName;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public UUID getUniqueId() { return uuid; }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public Vector getVelocity() { return new Vector(velocity.getX(), velocity.getY(), velocity.getZ()); }

	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	/** On the ground when the block under the entity is solid. */
	public boolean isOnGround() {
		return location.clone().subtract(0, 0.01, 0).getBlock().getType().isSolid();
	}

	public String getCustomName() { return customName; }

	public void setCustomName(String customName) { this.customName = customName; }

	public List<Entity> getPassengers() { return passengers; }

	/**
	 * Always true here, with no check for a duplicate or an earlier vehicle, which keeps the
	 * passenger in its list; Bukkit can refuse and return false.
	 */
	public boolean addPassenger(Entity passenger) {
		passengers.add(passenger);
		passenger.vehicle = this;
		return true;
	}

	public Entity getVehicle() { return vehicle; }

	public void remove() {
		for (Entity passenger : passengers) passenger.vehicle = null;
		passengers.clear();
		getWorld().getEntities().remove(this);
	}
}
