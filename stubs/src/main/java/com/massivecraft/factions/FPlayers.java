// Stand-in of FactionsUUID: the faction players, one for each player.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class FPlayers {
	private static final FPlayers players = new FPlayers();
	private final Map<UUID, FPlayer> byId = new HashMap<>();

	public static FPlayers getInstance() { return players; }

	public FPlayer getByPlayer(Player player) {
		return byId.computeIfAbsent(player.getUniqueId(), id -> new FPlayer());
	}
}
