/*
 * Record of one connection point read from a sign: its facing, its name, the target and
 * alternative piece names with their chances, the sign's block state, and which way the next piece
 * attaches. Jigsaw reads it only through the getters when it chooses and places the next piece.
 */
package com.solvatro.interface4.util.structures;

import java.util.Random;

import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;

public class Connector {
	private BlockFace direction;
	private String name;
	private String targetName;
	/**
	 * The constructor always overwrites these defaults. With the values Connectable passes, alt is
	 * null when there is no alternative.
	 */
	private String alt = "";
	private double probability;
	private double altProbability;
	private BlockState state;
	private boolean isSideways = true;
	private boolean isUp = false;
	private boolean isDown = false;
	private boolean hasAlt = false;
	private Random random = new Random();
	
	public Connector(BlockFace direction, String name, String targetName, double probability, BlockState state, boolean isSideways, boolean isUp, boolean isDown, boolean hasAlt, String alt, double altProbability) {
		this.direction = direction;
		// A null name becomes the decimal text of a random int, so unnamed connectors rarely share
		// a name.
		if(name == null)
			this.name = random.nextInt()+"";
		else
			this.name = name;
		this.targetName = targetName;
		this.probability = probability;
		this.state = state;
		this.isSideways = isSideways;
		this.isUp = isUp;
		this.isDown = isDown;
		this.altProbability = altProbability;
		this.alt = alt;
		this.hasAlt = hasAlt;
	}
	
	public boolean hasAlt() {
		return hasAlt;
	}
	
	public String getAlt() {
		return alt;
	}
	
	public boolean isSideways() {
		return isSideways;
	}
	
	public boolean isUp() {
		return isUp;
	}
	
	public boolean isDown() {
		return isDown;
	}
	
	public BlockState getBlockState() {
		return state;
	}
	
	public BlockFace getDirection() {
		return direction;
	}
	
	public String getName() {
		return name;
	}
	
	public String getTarget() {
		return targetName;
	}
	
	public double getProbability() {
		return probability;
	}
	
	public double getAltProbability() {
		return altProbability;
	}
}
