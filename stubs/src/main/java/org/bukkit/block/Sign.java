// Stand-in of the server API: a sign's state with its four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

public class Sign extends BlockState {
	private final String[] lines = {"", "", "", ""};

	public Sign(Block block, Location location, BlockData data) {
		super(block, location, data);
	}

	public String getLine(int index) { return lines[index]; }

	public void setLine(int index, String line) { lines[index] = line; }
}
