// Stand-in of the server API: a standing sign's block data with its facing.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface Sign extends BlockData {
	BlockFace getRotation();

	void setRotation(BlockFace rotation);
}
