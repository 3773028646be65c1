// Stand-in of the server API: the state of a block; a structure's palette holds states with no block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class BlockState {
	private final Block block;
	private final Location location;
	private final BlockData data;

	public BlockState(Block block, Location location, BlockData data) {
		this.block = block;
		this.location = location;
		this.data = data;
	}

	/** A sign or container state where the material has one, else a plain state. */
	public static BlockState create(Block block, Location location, BlockData data) {
		Material type = data.getMaterial();
		if (type == Material.OAK_SIGN || type == Material.OAK_WALL_SIGN) return new Sign(block, location, data);
		if (type == Material.CHEST || type == Material.HOPPER) return new Container(block, location, data, type == Material.CHEST ? 27 : 5);
		return new BlockState(block, location, data);
	}

	public Block getBlock() { return block; }

	public Location getLocation() { return location.clone(); }

	public BlockData getBlockData() { return data; }
}
