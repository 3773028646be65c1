// Stand-in of FactionsUUID: a player's faction, the wilderness until one is set.
package com.massivecraft.factions;

public class FPlayer {
	private Faction faction = new Faction("0");

	public Faction getFaction() { return faction; }

	public void setFaction(Faction faction) { this.faction = faction; }
}
