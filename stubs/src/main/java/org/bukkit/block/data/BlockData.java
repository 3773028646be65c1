// Stand-in of the server API: the data of a block. Material.createBlockData() makes it.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
	Material getMaterial();
}
