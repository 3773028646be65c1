// Stand-in of ProtocolLib: a listener for packets of some types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
	protected Plugin plugin;
	private final PacketType[] types;

	public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
		this.plugin = plugin;
		this.types = types;
	}

	public PacketType[] getTypes() { return types; }

	public void onPacketReceiving(PacketEvent event) {}
}
