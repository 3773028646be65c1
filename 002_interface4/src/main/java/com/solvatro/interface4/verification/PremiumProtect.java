/*
 * Schedules a single delayed check on the server thread which, when the Space plugin by the
 * expected author is loaded, compares the stored id with the ID Space reports and disables Space
 * if they differ.
 */
package com.solvatro.interface4.verification;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.space.main.Main;

public class PremiumProtect {

	private String forMods = "I have permission from example_admin to use this code";
	private String id = "%%__USER__%%";

	public PremiumProtect(Interface4 plugin) {
		// The delay is 600 * 60 = 36000 server ticks, and the task runs only once.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				// Returns early when Space is missing or is not listed with the expected author.
				if (plugin.getServer().getPluginManager().getPlugin("Space") == null
						|| !plugin.getServer().getPluginManager().getPlugin("Space").getDescription().getAuthors().contains("EXAMPLEAUTHOR")) {
					return;
				}

				// A NullPointerException, such as from a null Main.apiInstance, is caught and
				// ignored, so the check then does nothing.
				try {
					if (!id.equals(Main.apiInstance.getID())) {
						plugin.getServer().getPluginManager().disablePlugin(Main.apiInstance);
					}
				} catch (NullPointerException ignored) {
				}
			}
		}, 600L * 60L);
	}
}
