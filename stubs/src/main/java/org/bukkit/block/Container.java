// Stand-in of the server API: the state of a block with an inventory (chest, hopper).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

public class Container extends BlockState {
	private final Inventory inventory;

	public Container(Block block, Location location, BlockData data, int size) {
		super(block, location, data);
		this.inventory = new Inventory(size);
	}

	public Inventory getInventory() { return inventory; }
}
