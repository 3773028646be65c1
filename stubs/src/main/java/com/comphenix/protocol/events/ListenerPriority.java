// Stand-in of ProtocolLib.
package com.comphenix.protocol.events;

public enum ListenerPriority {
	NORMAL
}
