// Stand-in of the server API: a mutable 3D vector.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Defines no equals, so two vectors compare by identity, unlike Bukkit's Vector, which compares
 * their coordinates.
 */
public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public int getBlockX() { return (int) Math.floor(x); }

	public int getBlockY() { return (int) Math.floor(y); }

	public int getBlockZ() { return (int) Math.floor(z); }

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector add(Vector other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	public Vector multiply(double factor) {
		return multiply(new Vector(factor, factor, factor));
	}

	public Vector multiply(Vector other) {
		x *= other.x;
		y *= other.y;
		z *= other.z;
		return this;
	}

	public double length() { return Math.sqrt(x * x + y * y + z * z); }

	/** Turns about the y axis: by pi/2, +x goes to -z. */
	public Vector rotateAroundY(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle), oldX = x;
		x = cos * oldX + sin * z;
		z = -sin * oldX + cos * z;
		return this;
	}

	public Location toLocation(World world) { return new Location(world, x, y, z); }
}
