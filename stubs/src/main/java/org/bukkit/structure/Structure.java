// Stand-in of the server API: a loaded structure that places its blocks into a world.
package org.bukkit.structure;

import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.structure.Mirror;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.util.Vector;

public class Structure {
	private final Vector size;
	private final List<Palette> palettes;

	public Structure(Vector size, Palette palette) {
		this.size = size;
		this.palettes = List.of(palette);
	}

	public Vector getSize() { return size; }

	public List<Palette> getPalettes() { return palettes; }

	/**
	 * Sets the palette's blocks turned about the location; each block is kept only while the random
	 * draw is under integrity. The stand-in's structures hold no entities and are not mirrored.
	 */
	public void place(Location location, boolean includeEntities, StructureRotation rotation, Mirror mirror, int palette, float integrity, Random random) {
		for (BlockState state : palettes.get(palette).getBlocks()) {
			if (random.nextFloat() >= integrity) continue;
			double x = state.getLocation().getX(), z = state.getLocation().getZ();
			for (int turn = 0; turn < rotation.ordinal(); turn++) {
				double oldX = x;
				x = -z;
				z = oldX;
			}
			Block block = location.clone().add(x, state.getLocation().getY(), z).getBlock();
			BlockData data = state.getBlockData();
			if (data instanceof org.bukkit.block.data.type.Sign) {
				BlockFace facing = ((org.bukkit.block.data.type.Sign) data).getRotation();
				data = data.getMaterial().createBlockData();
				((org.bukkit.block.data.type.Sign) data).setRotation(BlockFace.values()[(facing.ordinal() + rotation.ordinal()) % 4]);
			}
			block.setBlockData(data);
			if (state instanceof Sign) {
				for (int line = 0; line < 4; line++) ((Sign) block.getState()).setLine(line, ((Sign) state).getLine(line));
			}
		}
	}
}
