// Stand-in of the server API: the four sideways facings, in the order of a clockwise turn.
package org.bukkit.block;

public enum BlockFace {
	SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

	private final int modX, modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public int getModX() { return modX; }

	public int getModZ() { return modZ; }
}
