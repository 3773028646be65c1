// Stand-in of ProtocolLib: hands the packets that players send to the listeners of their type.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	/** A packet from the player's client, as the server receives it. */
	public void receiveClientPacket(Player player, PacketContainer packet) {
		for (PacketAdapter listener : listeners) {
			if (Arrays.asList(listener.getTypes()).contains(packet.getType())) listener.onPacketReceiving(new PacketEvent(player, packet));
		}
	}
}
