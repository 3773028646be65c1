/*
 * Builds a layout by placing a root structure and then, recursively, a randomly chosen piece at
 * each sign connector, turned to face the way the sign points. All pieces are loaded once in the
 * constructor. The public generate clears forRemoval, runs the recursive placer, and then turns
 * each queued block that still holds a sign into air. The random, loot, luck and forRemoval fields
 * are shared across the whole recursion.
 */
package com.solvatro.interface4.util.structures;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.Sign;
import org.bukkit.block.structure.Mirror;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.structure.Structure;
import org.bukkit.util.Vector;

public class Jigsaw {
	private ArrayList<Connectable> connectables = new ArrayList<Connectable>();
	private Random random = new Random();
	/**
	 * Blocks queued during one generation. Only those still holding sign data at the end are
	 * cleared, so a queued spot that a later piece overwrote keeps the new block.
	 */
	private ArrayList<Block> forRemoval = new ArrayList<Block>();
	JavaPlugin plugin;
	/**
	 * Chance per item and container, compared with a random draw in LootPopulator. It is used only
	 * while loot is non-empty.
	 */
	private double luck = 0;
	private ArrayList<ItemStack> loot = new ArrayList<ItemStack>();

	public Jigsaw(JavaPlugin plugin, String subfolder, ArrayList<String> structures) {
		this.plugin = plugin;
		for(String structure:structures) {
			connectables.add(new Connectable(plugin, structure, subfolder));
		}
	}

	/**
	 * Depth example: with maxIterations 2, the root is level 1, its children level 2, and its
	 * grandchildren level 3, which place nothing further.
	 */
	public void generate(String root, Location startLocation, int maxIterations) {
		forRemoval.clear();
		generate(getConnectableByName(root), startLocation, 0, maxIterations, null, null);
		for(Block b:forRemoval) {
			if(b.getBlockData() instanceof org.bukkit.block.data.type.Sign) {
				b.setType(XMaterial.AIR.parseMaterial());
			}
		}
	}
	
	private void generate(Connectable toGenerate, Location startLocation, int iterations, int maxIterations, StructureRotation rotation, Block relative) {

		if (rotation==null) {
			rotation = StructureRotation.NONE;
		}
		iterations++;
		// Places palette 0 with entities, no mirror and integrity 1, so every block is set. The
		// piece's signs are placed too and are read back below.
		toGenerate.getStructure().place(startLocation, true, rotation, Mirror.NONE, 0, 1, random);
		ArrayList<Container> containers = LootPopulator.getContainers(toGenerate.getStructure(), rotation, startLocation);
		if (loot.size()>0) {
			LootPopulator.fillContainer(containers, loot, luck);
		}
		purgeSigns(toGenerate.getStructure(), rotation, startLocation);
		Location axes = new Location(startLocation.getWorld(), 0, 0, 0);
		for(Connector connector:toGenerate.getConnectors()) {
			Connectable connectable = getRandomConnectable(connector);
			// The stored location is an offset inside the structure, so adding it to startLocation
			// gives the sign's spot for an unrotated piece.
			Location relativeAxes = connector.getBlockState().getLocation();
			relativeAxes.setWorld(startLocation.getWorld());
			relativeAxes = startLocation.clone().add(relativeAxes);
			// The structure may have been placed rotated, so look for the sign at each quarter turn
			if (!(relativeAxes.getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign)) {
				// rotateLocXZ drops Y to startLocation's height, so the sign's Y offset is added
				// back. The first quarter turn that lands on a sign wins; if none does, the
				// unrotated spot is kept.
				if (rotateLocXZ(relativeAxes.clone(), startLocation.clone(), Math.PI/2).add(0, connector.getBlockState().getLocation().getY(), 0).getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign) {
					relativeAxes = rotateLocXZ(relativeAxes.clone(), startLocation.clone(), Math.PI/2).add(0, connector.getBlockState().getLocation().getY(), 0);
				}
				else if (rotateLocXZ(relativeAxes.clone(), startLocation.clone(), Math.PI).add(0, connector.getBlockState().getLocation().getY(), 0).getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign) {
					relativeAxes = rotateLocXZ(relativeAxes.clone(), startLocation.clone(), Math.PI).add(0, connector.getBlockState().getLocation().getY(), 0);
				}
				else if (rotateLocXZ(relativeAxes.clone(), startLocation.clone(), 3*Math.PI/2).add(0, connector.getBlockState().getLocation().getY(), 0).getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign) {
					relativeAxes = rotateLocXZ(relativeAxes.clone(), startLocation.clone(), 3*Math.PI/2).add(0, connector.getBlockState().getLocation().getY(), 0);
				}
				else if (rotateLocXZ(relativeAxes.clone(), startLocation.clone(), 2*Math.PI).add(0, connector.getBlockState().getLocation().getY(), 0).getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign) {
					relativeAxes = rotateLocXZ(relativeAxes.clone(), startLocation.clone(), 2*Math.PI).add(0, connector.getBlockState().getLocation().getY(), 0);
				}
			}
			// If no piece was picked (no name matched or every chance draw failed), the sign is
			// queued for clearing and no joint is made. A spot without a sign is skipped and not
			// queued.
			if(connectable == null) {
				forRemoval.add(relativeAxes.getBlock());
				continue;
			}else if(!(relativeAxes.getBlock().getBlockData() instanceof org.bukkit.block.data.type.Sign)) {
				continue;
			}else {
				forRemoval.add(relativeAxes.getBlock());
			}
			org.bukkit.block.data.type.Sign s = (org.bukkit.block.data.type.Sign) relativeAxes.getBlock().getBlockData();
			// The placed sign's rotation already includes this piece's rotation, so it gives the
			// joint's direction in the world.
			BlockFace face = s.getRotation();
			// Joint block: two above the sign for up, three below for down, the neighbour on the
			// facing side for sideways, and otherwise the sign itself.
			if (connector.isUp()) {
				relative = relativeAxes.getBlock().getLocation().add(0, 2, 0).getBlock();
			}else if (connector.isDown()){
				relative = relativeAxes.getBlock().getLocation().add(0, -3, 0).getBlock();
			}else if (connector.isSideways()){
				relative = relativeAxes.getBlock().getRelative(face);
			}else {
				relative = relativeAxes.getBlock();}
			// Skips the joint when the block above it is the material named AIR and the column's
			// highest block is at or above it. The single & evaluates both checks.
			if(relative.getLocation().add(0, 1, 0).getBlock().getType().toString().contentEquals("AIR")&
				!(relative.getWorld().getHighestBlockAt(relative.getLocation()).getY()<relative.getLocation().getY())) {
				continue;
			}
			forRemoval.add(relativeAxes.getBlock());
			// For up, this clears the block one below the sign (2 − 3); for down, it clears the
			// block six below.
			if (connector.isUp()|connector.isDown()) {
				relative.getLocation().add(0, -3, 0).getBlock().setType(XMaterial.AIR.parseMaterial());
			}
			Location relativeLoc = relative.getLocation();
			Connector toConnectTo = null;
			// Looks for the chosen piece's own connector whose name, or whose alternative when
			// hasAlt, exactly equals that piece's file name. The first match is used.
			for(Connector con:connectable.getConnectors()) {
				if (connectable.getSchematicName().equals(con.getName())|con.hasAlt()&connectable.getSchematicName().equals(con.getAlt())) {
					Location conAx = con.getBlockState().getLocation();
					conAx.setWorld(startLocation.getWorld());
					if (face.equals(BlockFace.NORTH)) {
						conAx = rotateLocXZ(conAx, axes, Math.PI);}
					else if (face.equals(BlockFace.SOUTH)) {
						conAx = rotateLocXZ(conAx, axes, 0);}
					else if (face.equals(BlockFace.WEST)) {
						conAx = rotateLocXZ(conAx, axes, -Math.PI/2);}
					else if (face.equals(BlockFace.EAST)) {
						conAx = rotateLocXZ(conAx, axes, Math.PI/2);
					}
					if(relativeLoc.getBlock().equals(relative)) {
						
						toConnectTo = con;
						break;
					}
				}
			}
			if(toConnectTo == null) {
				forRemoval.add(relative);
				continue;
			}
			Location toConnectAxes = toConnectTo.getBlockState().getLocation();
			toConnectAxes.setWorld(startLocation.getWorld());
			// Maps the sign's facing to the child's rotation and turns the child connector's
			// offset the same way. Any other face leaves rotation at its current value and the
			// offset unturned.
			if (face.equals(BlockFace.NORTH)) {
				rotation = StructureRotation.CLOCKWISE_180;
				toConnectAxes = rotateLocXZ(toConnectAxes, axes, Math.PI);
			}
			else if (face.equals(BlockFace.SOUTH)) {
				rotation = StructureRotation.NONE;
				toConnectAxes = rotateLocXZ(toConnectAxes, axes, 0);
			}
			else if (face.equals(BlockFace.WEST)) {
				rotation = StructureRotation.CLOCKWISE_90;
				toConnectAxes = rotateLocXZ(toConnectAxes, axes, -Math.PI/2);
			}
			else if (face.equals(BlockFace.EAST)) {
				rotation = StructureRotation.COUNTERCLOCKWISE_90;
				toConnectAxes = rotateLocXZ(toConnectAxes, axes, Math.PI/2);
			}
			// Moves the origin so that the child's connector lands on the joint. Y comes from the
			// unrotated state, because rotateLocXZ zeroes it. Example: joint (100, 64, 200), face
			// SOUTH and offset (3, 1, 5) give origin (97, 63, 195). Rounding absorbs small errors
			// from the turn.
			relativeLoc.subtract(Math.round(toConnectAxes.getX()), Math.round(toConnectTo.getBlockState().getLocation().getY()), Math.round(toConnectAxes.getZ()));
			if (connector.isUp()) {
				relativeLoc.subtract(0, 1, 0);
			};
			if (relative != null) {
			forRemoval.add(relative);}
			if (iterations>maxIterations) {
				continue;
			} else {
				generate(connectable, relativeLoc, iterations, maxIterations, rotation, relative);}
		}
	}

	/**
	 * Turns loc about the vertical line through axis by angle radians. Y is zeroed before the
	 * turn, so the result sits at axis's Y. Example: (2, 5, 0) about the origin by π gives about
	 * (−2, 0, 0).
	 */
	private static Location rotateLocXZ(Location loc, Location axis, double angle){
		return loc.clone().subtract(axis).toVector().multiply(new Vector(1, 0, 1)).rotateAroundY(angle).add(axis.toVector()).toLocation(loc.getWorld());
	}
	
	/**
	 * Picks uniformly among the candidates that passed their chance draws, or returns null when
	 * none did.
	 */
	private Connectable getRandomConnectable(Connector connector) {
		ArrayList<Connectable> connectables = getConnectables(connector);
		if(connectables.size() == 0) {
			return null;
		}
		return connectables.get(random.nextInt(connectables.size()));
	}

	/**
	 * Each piece named like the target (in any case) joins with chance probability, then each
	 * piece named like the alternative joins with chance altProbability. A name that matches both
	 * can appear twice and so be picked more often.
	 */
	private ArrayList<Connectable> getConnectables(Connector connector){
		ArrayList<Connectable> toRet = new ArrayList<Connectable>();
		for(Connectable connectable:connectables) {
			if(connectable.getSchematicName().equalsIgnoreCase(connector.getTarget())) {
				if (connector.getProbability()>random.nextDouble()) {
					toRet.add(connectable);
				}
			}
		}
		for(Connectable connectable:connectables) {
			if(connector.hasAlt()) {
				if(connectable.getSchematicName().equalsIgnoreCase(connector.getAlt())) {
					if(connector.getAltProbability()>random.nextDouble()) {
						toRet.add(connectable);
					}
				}
			}
		}
		return toRet;
	}

	private Connectable getConnectableByName(String name){
		for(Connectable connectable:connectables) {
			if(connectable.getSchematicName().equalsIgnoreCase(name)) {
				return connectable;
			}
		}
		return null;
	}

	public void setLuck(double luck) {
		this.luck = luck;
	}

	public double getLuck() {
		return luck;
	}

	/**
	 * Stores the given list itself; an empty list turns container filling off.
	 */
	public void setLoot(ArrayList<ItemStack> loot) {
		this.loot = loot;
	}

	public ArrayList<ItemStack> getLoot() {
		return loot;
	}
	
	/**
	 * Queues every block in the footprint whose state is a sign. For CLOCKWISE_90, X runs negative
	 * along the Z size and Z runs along the X size, so a 4×3×6 (X×Y×Z) piece covers X 0 to −5 and
	 * Z 0 to 3.
	 */
	public void purgeSigns(Structure structure, StructureRotation rotation, Location location) {
		if (rotation == StructureRotation.CLOCKWISE_90) {
			for(int i=0;i<structure.getSize().getBlockZ();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockX();k++) {
						if (location.clone().add(-i,j,k).getBlock().getState() instanceof Sign) {
							forRemoval.add(location.clone().add(-i, j, k).getBlock());
						}
					}
				}
			}
		} else if (rotation == StructureRotation.COUNTERCLOCKWISE_90) {
			for(int i=0;i<structure.getSize().getBlockZ();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockX();k++) {
						if (location.clone().add(i,j,-k).getBlock().getState() instanceof Sign) {
							forRemoval.add(location.clone().add(i, j, -k).getBlock());
						}
					}
				}
			}
		} else if (rotation ==StructureRotation.CLOCKWISE_180) {
			for(int i=0;i<structure.getSize().getBlockX();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockZ();k++) {
						if (location.clone().add(-i,j,-k).getBlock().getState() instanceof Sign) {
							forRemoval.add(location.clone().add(-i, j, -k).getBlock());
						}
					}
				}
			}
		} else if (rotation ==StructureRotation.NONE){
			for(int i=0;i<structure.getSize().getBlockX();i++) {
				for (int j=0;j<structure.getSize().getBlockY();j++){
					for (int k=0;k<structure.getSize().getBlockZ();k++) {
						if (location.clone().add(i,j,k).getBlock().getState() instanceof Sign) {
							forRemoval.add(location.clone().add(i, j, k).getBlock());
						}
					}
				}
			}
		}
	}
}
