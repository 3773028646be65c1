// Stand-in of FactionsUUID: a faction; the one with id "0" is the wilderness.
package com.massivecraft.factions;

public class Faction {
	private final String id;

	public Faction(String id) {
		this.id = id;
	}

	public boolean isWilderness() { return id.equals("0"); }
}
