// Stand-in of the server API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * This stub lets the server be replaced any number of times; Bukkit throws once one is set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static String getName() { return server.getName(); }

	public static String getVersion() { return server.getVersion(); }

	public static boolean getOnlineMode() { return server.getOnlineMode(); }
}
