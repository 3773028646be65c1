// Stand-in of the server API: the kinds of entity that the stand-in spawns.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND
}
