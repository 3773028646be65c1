// Stand-in of Towny.
package com.palmergames.bukkit.towny.object;

public class TownyPermission {
	public enum ActionType {
		BUILD, DESTROY, SWITCH
	}
}
