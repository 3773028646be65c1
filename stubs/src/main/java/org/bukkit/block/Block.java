// Stand-in of the server API: one block of a world, holding its material, block data and state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

/**
 * Bukkit returns a new snapshot on each call; this stub returns one stored state, which
 * setBlockData replaces.
 */
public class Block {
	private final World world;
	private final int x, y, z;
	private BlockData data;
	private BlockState state;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(Material.AIR);
	}

	public World getWorld() { return world; }

	public int getY() { return y; }

	public Location getLocation() { return new Location(world, x, y, z); }

	public Material getType() { return data.getMaterial(); }

	public void setType(Material type) {
		setBlockData(type.createBlockData());
	}

	public BlockData getBlockData() { return data; }

	public void setBlockData(BlockData data) {
		this.data = data;
		this.state = BlockState.create(this, getLocation(), data);
	}

	/**
	 * Edits to the returned state take effect at once without update(), unlike a Bukkit snapshot.
	 */
	public BlockState getState() { return state; }

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y, z + face.getModZ());
	}
}
