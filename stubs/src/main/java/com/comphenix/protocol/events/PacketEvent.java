// Stand-in of ProtocolLib: a packet and the player it came from.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

public class PacketEvent {
	private final Player player;
	private final PacketContainer packet;

	public PacketEvent(Player player, PacketContainer packet) {
		this.player = player;
		this.packet = packet;
	}

	public Player getPlayer() { return player; }

	public PacketContainer getPacket() { return packet; }
}
