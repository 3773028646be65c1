// Stand-in of ProtocolLib: the packet types that the plugin listens to.
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Client {
			/** Floats: sideways, forward. Booleans: jump, unmount. */
			public static final PacketType STEER_VEHICLE = new PacketType();
		}
	}
}
