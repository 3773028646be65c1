// Stand-in of FactionsUUID: which faction holds each chunk; the rest is wilderness.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

public class Board {
	private static final Board board = new Board();
	private final Map<FLocation, Faction> claims = new HashMap<>();
	private final Faction wilderness = new Faction("0");

	public static Board getInstance() { return board; }

	public Faction getFactionAt(FLocation location) { return claims.getOrDefault(location, wilderness); }

	public void setFactionAt(Faction faction, FLocation location) { claims.put(location, faction); }
}
