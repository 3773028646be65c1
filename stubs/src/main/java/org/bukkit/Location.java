// Stand-in of the server API: a position with facing in a world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Location, this stub has no equals or hashCode, so locations compare by identity.
 */
public class Location implements Cloneable {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }

	public void setWorld(World world) { this.world = world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public int getBlockX() { return (int) Math.floor(x); }

	public int getBlockY() { return (int) Math.floor(y); }

	public int getBlockZ() { return (int) Math.floor(z); }

	public float getYaw() { return yaw; }

	public void setPitch(float pitch) { this.pitch = pitch; }

	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Bukkit throws IllegalArgumentException when the two locations lie in different worlds; this
	 * stub adds any two, and subtract does the same.
	 */
	public Location add(Location other) { return add(other.x, other.y, other.z); }

	public Location add(Vector vector) { return add(vector.getX(), vector.getY(), vector.getZ()); }

	public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }

	public Location subtract(Location other) { return add(-other.x, -other.y, -other.z); }

	/** The unit vector that yaw and pitch point along; yaw 0 faces +z. */
	public Vector getDirection() {
		double xz = Math.cos(Math.toRadians(pitch));
		return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
	}

	public Vector toVector() { return new Vector(x, y, z); }

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
