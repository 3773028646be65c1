// Stand-in of Residence: the owner and trusted players have every flag; anyone else gets the default.
package com.bekvon.bukkit.residence.protection;

import com.bekvon.bukkit.residence.containers.Flags;

import org.bukkit.entity.Player;

public class ResidencePermissions {
	private final ClaimedResidence residence;

	ResidencePermissions(ClaimedResidence residence) {
		this.residence = residence;
	}

	public boolean playerHas(Player player, Flags flag, boolean def) {
		return residence.isTrusted(player.getUniqueId()) || def;
	}
}
