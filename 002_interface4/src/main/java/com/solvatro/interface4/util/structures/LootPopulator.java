/*
 * Finds container blocks in a placed structure's footprint and fills them with items at random.
 * Jigsaw calls getContainers right after placing a piece and then calls fillContainer on that
 * list. Hoppers are removed from the list before it is returned. All methods share one static
 * Random.
 */
package com.solvatro.interface4.util.structures;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Container;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.inventory.ItemStack;
import org.bukkit.structure.Structure;

public class LootPopulator {
	private static final Random random = new Random();

	/**
	 * Each item is placed on its own when a draw in [0, 1) is at most luck. It goes into a random
	 * slot, replacing any earlier item there. Example: luck 0.25 with 8 items puts about 2 in each
	 * container.
	 */
	public static void fillContainer(Container container, ArrayList<ItemStack> items, double luck){
		for (int i = 0; i < items.size(); i++) {
			if (random.nextDouble() <= luck) {
				container.getInventory().setItem(random.nextInt(container.getInventory().getSize()), items.get(i));
			}
		}
	}

	public static void fillContainer(ArrayList<Container> containers, ArrayList<ItemStack> items, double luck){
		for(Container container:containers) {
			fillContainer(container, items, luck);
		}
	}
	
	/**
	 * Scans with the same per-rotation offsets as Jigsaw.purgeSigns. For example, CLOCKWISE_180
	 * runs both X and Z negative from location, over the unswapped X and Z sizes.
	 */
	public static ArrayList<Container> getContainers(Structure structure, StructureRotation rotation, Location location) {
		ArrayList<Container> containers = new ArrayList<Container>();
		if ((rotation == StructureRotation.CLOCKWISE_90)) {
			for(int i=0;i<structure.getSize().getBlockZ();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockX();k++) {
						if (location.clone().add(-i,j,k).getBlock().getState() instanceof Container) {
							containers.add((Container) location.clone().add(-i,j,k).getBlock().getState());
						}
					}
				}
			}
		} else if ((rotation == StructureRotation.COUNTERCLOCKWISE_90)) {
			for(int i=0;i<structure.getSize().getBlockZ();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockX();k++) {
						if (location.clone().add(i,j,-k).getBlock().getState() instanceof Container) {
							containers.add((Container) location.clone().add(i,j,-k).getBlock().getState());
						}
					}
				}
			}
		} else if ((rotation ==StructureRotation.CLOCKWISE_180)) {
			for(int i=0;i<structure.getSize().getBlockX();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockZ();k++) {
						if (location.clone().add(-i,j,-k).getBlock().getState() instanceof Container) {
							containers.add((Container) location.clone().add(-i,j,-k).getBlock().getState());
						}
					}
				}
			}
		} else if ((rotation ==StructureRotation.NONE)){
			for(int i=0;i<structure.getSize().getBlockX();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockZ();k++) {
						if (location.clone().add(i,j,k).getBlock().getState() instanceof Container) {
							containers.add((Container) location.clone().add(i,j,k).getBlock().getState());
						}
					}
				}
			}
		}
		return cleanContainers(containers);
	}

	/**
	 * Removing at i shifts the next container into slot i, so i is stepped back to test that
	 * container too.
	 */
	private static ArrayList<Container> cleanContainers(ArrayList<Container> containers) {
		for (int i=0;i<containers.size();i++) {
			if (containers.get(i).getBlock().getType().equals(XMaterial.HOPPER.parseMaterial())) {
				containers.remove(i);
				i--;
			}
		}
		return containers;
	}
}
