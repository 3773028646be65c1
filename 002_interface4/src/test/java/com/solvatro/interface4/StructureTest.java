/*
 * Copies three structure files into the plugin's structures folder, then places them with
 * StructureUtils and Jigsaw into a new world and checks block types, sign text and chest contents
 * at known coordinates. A copy of piece.nbt also goes directly into the data folder, which the
 * spawnStructure call without a folder reads.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvatro.interface4.util.structures.Jigsaw;
import com.solvatro.interface4.util.structures.StructureUtils;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Container;
import org.bukkit.block.Sign;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * root.nbt (3x2x3): a chest, a hopper and stone along x, and at (1,1,2) a south-facing
 * [jigsaw] sign that leads to piece. piece.nbt (1x1x2): its own [jigsaw] sign, then stone to the south.
 * signs.nbt (2x1x1): a [jigsaw] wall sign, which is no connector, and a plain sign.
 */
class StructureTest {

	@BeforeAll
	static void start() throws Exception {
		Host.start();
		Path folder = Files.createDirectories(Path.of("plugins/Interface4/structures"));
		for (String name : new String[] {"root", "piece", "signs"}) {
			try (InputStream in = StructureTest.class.getResourceAsStream("/structures/" + name + ".nbt")) {
				Files.copy(in, folder.resolve(name + ".nbt"), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		Files.copy(folder.resolve("piece.nbt"), folder.resolveSibling("piece.nbt"), StandardCopyOption.REPLACE_EXISTING);
	}

	@Test
	void spawnStructurePlacesTheFileAtTheLocation() {
		World world = new World("world");
		// The file's origin goes to the location, so the chest lands at 10,64,10 and the sign from
		// (1,1,2) at 11,65,12; spawnStructure leaves that sign with its third line.
		StructureUtils.spawnStructure(Host.plugin(), "structures", "root", new Location(world, 10, 64, 10), 1);
		assertTypes(world, 10, 64, 10, Material.CHEST, Material.HOPPER, Material.STONE);
		assertEquals("piece", ((Sign) world.getBlockAt(11, 65, 12).getState()).getLine(2));

		StructureUtils.spawnStructure(Host.plugin(), "piece", new Location(world, 0, 64, 0), 1);
		assertEquals(Material.OAK_SIGN, world.getBlockAt(0, 64, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(0, 64, 1).getType());

		// A missing file is expected to place nothing rather than throw.
		StructureUtils.spawnStructure(Host.plugin(), "missing", new Location(world, 0, 70, 0), 1);
		assertEquals(Material.AIR, world.getBlockAt(0, 70, 0).getType());
	}

	@Test
	void jigsawAttachesThePieceRemovesTheSignsAndFillsTheChest() {
		World world = new World("world");
		// Jigsaw gets the folder and every file it may use; the diamond with luck 1 is expected
		// only in the chest at x 0, not in the hopper.
		Jigsaw jigsaw = new Jigsaw(Host.plugin(), "structures", new ArrayList<>(List.of("root", "piece", "signs")));
		jigsaw.setLoot(new ArrayList<>(List.of(new ItemStack(Material.DIAMOND))));
		jigsaw.setLuck(1);
		jigsaw.generate("root", new Location(world, 0, 64, 0), 1);
		assertTypes(world, 0, 64, 0, Material.CHEST, Material.HOPPER, Material.STONE);
		// The root's sign at (1,65,2) and the piece's own sign one block south are both cleared,
		// and the piece's stone follows at z 4, so the piece joins south of the root's sign.
		assertEquals(Material.AIR, world.getBlockAt(1, 65, 2).getType());
		assertEquals(Material.AIR, world.getBlockAt(1, 65, 3).getType());
		assertEquals(Material.STONE, world.getBlockAt(1, 65, 4).getType());
		assertEquals(List.of(Material.DIAMOND), contents(world, 0));
		assertEquals(List.of(), contents(world, 1));

		// A sign that no connector reads is cleared too.
		jigsaw.generate("signs", new Location(world, 0, 80, 0), 1);
		assertEquals(Material.AIR, world.getBlockAt(1, 80, 0).getType());
	}

	private static void assertTypes(World world, int x, int y, int z, Material... alongX) {
		for (int i = 0; i < alongX.length; i++) assertEquals(alongX[i], world.getBlockAt(x + i, y, z).getType());
	}

	private static List<Material> contents(World world, int x) {
		// The cast to Container means x must hold a chest or hopper at y 64, z 0.
		Inventory inventory = ((Container) world.getBlockAt(x, 64, 0).getState()).getInventory();
		List<Material> items = new ArrayList<>();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) items.add(inventory.getItem(slot).getType());
		}
		return items;
	}
}
