// Stand-in of ProtocolLib: a packet's fields by type, each list starting at zero or false.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

public class PacketContainer {
	private final PacketType type;
	private final StructureModifier<Float> floats = new StructureModifier<>(0f);
	private final StructureModifier<Boolean> booleans = new StructureModifier<>(false);

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() { return type; }

	public StructureModifier<Float> getFloat() { return floats; }

	public StructureModifier<Boolean> getBooleans() { return booleans; }
}
