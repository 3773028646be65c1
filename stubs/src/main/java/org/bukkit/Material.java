// Stand-in of the server API: the few materials that the plugin, its tests and the structure files use.
package org.bukkit;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Sign;

public enum Material {
	AIR(false, false), STONE(true, false), IRON_BLOCK(true, false),
	CHEST(true, true), HOPPER(true, true), OAK_SIGN(false, true), OAK_WALL_SIGN(false, true),
	LEVER(false, true), DIAMOND(false, false), SADDLE(false, false);

	private final boolean solid;
	private final boolean interactable;

	Material(boolean solid, boolean interactable) {
		this.solid = solid;
		this.interactable = interactable;
	}

	public boolean isSolid() { return solid; }

	public boolean isInteractable() { return interactable; }

	/** New data of this material; a sign faces south. */
	public BlockData createBlockData() {
		return this == OAK_SIGN ? new SignData() : () -> this;
	}

	private static class SignData implements Sign {
		private BlockFace rotation = BlockFace.SOUTH;

		public Material getMaterial() { return OAK_SIGN; }

		public BlockFace getRotation() { return rotation; }

		public void setRotation(BlockFace rotation) { this.rotation = rotation; }
	}

	/** The material of that name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
