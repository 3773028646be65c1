/*
 * Loads a structure file from the plugin's data folder and places it once: unrotated, unmirrored,
 * with palette 0 and entities included. A load failure is only printed, and nothing is placed.
 */
package com.solvatro.interface4.util.structures;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.structure.Mirror;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.structure.Structure;
import org.bukkit.structure.StructureManager;

public class StructureUtils {
	/**
	 * Reads <data folder>/<subfolder>/<name>.nbt. integrity is the fraction of blocks placed, from
	 * 0 to 1.
	 */
	public static void spawnStructure(JavaPlugin plugin, String subfolder, String name, Location location, float integrity) {
		StructureManager manager = plugin.getServer().getStructureManager();
		try {
			Structure structure = manager.loadStructure(new File(plugin.getDataFolder() + File.separator + subfolder, name+".nbt"));
			structure.place(location, true, StructureRotation.NONE, Mirror.NONE, 0, integrity, new Random());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Like the method above, but reads <name>.nbt straight from the data folder.
	 */
	public static void spawnStructure(JavaPlugin plugin, String name, Location location, float integrity) {
		StructureManager manager = plugin.getServer().getStructureManager();
		try {
			Structure structure = manager.loadStructure(new File(plugin.getDataFolder() , name+".nbt"));
			structure.place(location, true, StructureRotation.NONE, Mirror.NONE, 0, integrity, new Random());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
