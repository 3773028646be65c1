// Stand-in of Residence.
package com.bekvon.bukkit.residence.containers;

public enum Flags {
	build, destroy, use
}
