// Stand-in of GriefPrevention: the plugin, whose data store keeps the claims.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
	public static GriefPrevention instance;
	public DataStore dataStore = new DataStore();

	@Override
	public void onEnable() {
		instance = this;
	}
}
