// Stand-in of ProtocolLib: reads and writes a packet's fields of one type by index.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
	private final Map<Integer, T> fields = new HashMap<>();
	private final T unset;

	public StructureModifier(T unset) {
		this.unset = unset;
	}

	public T read(int index) { return fields.getOrDefault(index, unset); }

	public StructureModifier<T> write(int index, T value) {
		fields.put(index, value);
		return this;
	}
}
