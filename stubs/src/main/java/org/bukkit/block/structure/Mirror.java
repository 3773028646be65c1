// Stand-in of the server API: the stand-in places structures unmirrored only.
package org.bukkit.block.structure;

public enum Mirror {
	NONE
}
