// Stand-in of Space, the maker's other plugin: it holds no licence id, so a licence check refuses it.
package com.solvatro.space.main;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main apiInstance;

	@Override
	public void onEnable() {
		apiInstance = this;
	}

	/** The licence id; the stand-in has none. */
	public String getID() { return null; }
}
