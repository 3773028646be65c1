/*
 * Reads the main plugin class's reload flag and finds other enabled plugins by name.
 */
package com.solvatro.interface4.util;

import com.solvatro.interface4.main.Interface4;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PluginUtils {
	
	public static boolean isReloaded() {
		return Interface4.RELOADED;
	}
	
	// Where all of your getPlugin methods will go
	
	public static Plugin getMain(String plugin) {
		// A disabled or missing plugin gives null, and so does any exception from the lookup.
		try {
			if(!Bukkit.getServer().getPluginManager().isPluginEnabled(plugin)) {
				return null;
			}
			return Bukkit.getServer().getPluginManager().getPlugin(plugin);
		} catch (Exception ex) {
		}
		return null;
	}
	
}
