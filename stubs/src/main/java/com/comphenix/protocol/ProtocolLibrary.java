// Stand-in of ProtocolLib: the entry point to its one packet manager.
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static final ProtocolManager manager = new ProtocolManager();

	public static ProtocolManager getProtocolManager() { return manager; }
}
