/*
 * Loads one structure file and turns the marker signs in its first palette into Connector objects,
 * which Jigsaw uses to join pieces. The constructor loads the file and then builds the connector
 * list at once, so getConnectors is filled as soon as the object exists. getConnectors returns the
 * live list, and removeConnector edits that same list. A later generateConnectors call clears and
 * rebuilds it.
 */
package com.solvatro.interface4.util.structures;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.structure.Structure;
import org.bukkit.structure.StructureManager;

public class Connectable {
	private String schematicName;
	private Structure structure;
	private ArrayList<Connector> connectors = new ArrayList<Connector>();
	
	/**
	 * Reads <data folder>/<subfolder>/<schematicName>.nbt; an IOException is only printed, and
	 * structure is then left unset.
	 */
	public Connectable(JavaPlugin plugin, String schematicName, String subfolder){
		this.schematicName = schematicName;
		StructureManager manager = plugin.getServer().getStructureManager();
		try {
			structure = manager.loadStructure(new File(plugin.getDataFolder() + File.separator + subfolder, schematicName+".nbt"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		generateConnectors();
	}
	
	public Structure getStructure(){
		return structure;
	}
	
	public void removeConnector(Connector connector) {
		connectors.remove(connector);
	}
	
	public ArrayList<Connector> getConnectors(){
		return connectors;
	}
	
	public String getSchematicName() {
		return schematicName;
	}
	
	/**
	 * Rebuilds the list from palette 0 only. A standing sign counts when line 0 is "[jigsaw]" in any
	 * case; lines 1 to 3 hold the name, the target and "probability:side[:probability]".
	 */
	public void generateConnectors() {
		// Clearing first keeps repeated calls from adding duplicate connectors.
		connectors.clear();
		for(BlockState state: structure.getPalettes().get(0).getBlocks()) {
			if(state instanceof Sign && state.getBlockData() instanceof org.bukkit.block.data.type.Sign) {
				Sign s = (Sign) state;
				if(s.getLine(0).equalsIgnoreCase("[jigsaw]")) {
					String name = s.getLine(1);
					String targetName = s.getLine(2);
					String probDir = s.getLine(3);
					double probability = 1;
					double altProbability = 0;
					boolean sideways = true;
					boolean up = false;
					boolean down = false;
					boolean hasAlt = false;
					String alt = null;
					//Direction
					if (probDir != null) {
						if(probDir.contains(":")) {
							String[] probDirSplit = probDir.split(":");
							// Example: "0.5:u" gives chance 0.5 and sets only up. If the text
							// before the colon is not a number, Double.valueOf throws
							// NumberFormatException.
							probability = Double.valueOf(probDirSplit[0]);
							String side = probDirSplit[1];
							// Side letters match in any case; any letter other than s, u or d
							// leaves all three flags false.
							sideways = side.equalsIgnoreCase("s");
							up = side.equalsIgnoreCase("u");
							down = side.equalsIgnoreCase("d");
							if(probDirSplit.length == 3) {
								targetName = s.getLine(1);
								alt = s.getLine(2);
								name = null;
								hasAlt = true;
								probability = Double.valueOf(probDirSplit[2]);
								altProbability = Double.valueOf(probDirSplit[0]);
							}
						}
					}
					// Direction comes from the rotation of a standing sign's block data; a wall sign has
					// none, so it is no connector.
					BlockFace direction = ((org.bukkit.block.data.type.Sign) state.getBlockData()).getRotation();
					Connector connector = new Connector(direction, name, targetName, probability, state, sideways, up, down, hasAlt, alt, altProbability);
					connectors.add(connector);
				}
			}
		}
	}
}
