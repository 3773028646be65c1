// Stand-in of the server API: a world that keeps its blocks by coordinates and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	public static final int MIN_HEIGHT = -64, MAX_HEIGHT = 320;

	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	/** The same block object for the same coordinates; air where nothing was set. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	/** The highest block of the column that is not air, or the lowest block when all are air. */
	public Block getHighestBlockAt(Location location) {
		for (int y = MAX_HEIGHT - 1; y > MIN_HEIGHT; y--) {
			Block block = blocks.get(List.of(location.getBlockX(), y, location.getBlockZ()));
			if (block != null && block.getType() != Material.AIR) return block;
		}
		return getBlockAt(location.getBlockX(), MIN_HEIGHT, location.getBlockZ());
	}

	public List<Entity> getEntities() { return entities; }

	public Entity spawnEntity(Location location, EntityType type) {
		// Armor stands are the one kind of entity that the stand-in spawns.
		ArmorStand stand = new ArmorStand(location);
		entities.add(stand);
		return stand;
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item dropped = new Item(location, item.clone());
		entities.add(dropped);
		return dropped;
	}
}
