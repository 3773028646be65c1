// Stand-in of the server API: one palette of a structure, its block states at their offsets.
package org.bukkit.structure;

import java.util.List;

import org.bukkit.block.BlockState;

public class Palette {
	private final List<BlockState> blocks;

	public Palette(List<BlockState> blocks) {
		this.blocks = blocks;
	}

	public List<BlockState> getBlocks() { return blocks; }
}
