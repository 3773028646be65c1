/*
 * Main plugin class. While loading, it checks which other plugins are present and records each one
 * in a public static flag that other classes read. On enable it registers the command executor,
 * tab completer, listeners and helpers, and adds the vehicle listener only when ProtocolLib was
 * found. On disable it sets a JVM system property, so a later load in the same JVM can detect a
 * reload. When enabled in config, an auto-update task runs shortly after enable.
 */
package com.solvatro.interface4.main;

import com.solvatro.interface4.commands.ConstructTabCompleter;
import com.solvatro.interface4.commands.InterfaceCommand;
import com.solvatro.interface4.managers.DPSManager;
import com.solvatro.interface4.managers.DSManager;
import com.solvatro.interface4.managers.UpdateManager;
import org.bstats.bukkit.Metrics;
import com.solvatro.interface4.protocol.SubstantiationProtocol;
import com.solvatro.interface4.util.PluginUtils;
import com.solvatro.interface4.util.VersionUtils;
import com.solvatro.interface4.util.vehicle.VehicleManager;
import com.solvatro.interface4.util.worldprotection.ProtectionManager;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Interface4 extends JavaPlugin {
	
	/**
	 * These flags are set only in onLoad, and only ever to true.
	 */
	public static boolean WORLDGUARD = false;
	public static boolean TOWNY = false;
	public static boolean LANDS = false;
	public static boolean GRIEFPREVENTION = false;
	public static boolean RESIDENCE = false;
	
	public static boolean PROTOCOLLIB = false;
	
	public static boolean FACTIONSUUID = false;
	
	public static boolean WORLDEDIT = false;
	public static boolean FAWE = false;
	
	/**
	 * True when onLoad finds the property that an earlier onDisable set in the same JVM.
	 */
	public static boolean RELOADED = false;
	
	public void onEnable() {
		// Writes the bundled config if none exists, so the getConfig reads below find the
		// auto-update keys.
		saveDefaultConfig();
		getCommand("interface4").setExecutor(new InterfaceCommand(this));
		getCommand("interface4").setTabCompleter(new ConstructTabCompleter(this));
		getServer().getPluginManager().registerEvents(new UpdateManager(this), this);
		getServer().getPluginManager().registerEvents(new DSManager(this), this);
		getServer().getPluginManager().registerEvents(new DPSManager(), this);
		new SubstantiationProtocol(this);
		new Metrics(this, 15255);
		new ProtectionManager();
		// PROTOCOLLIB is already known here because onLoad runs before onEnable.
		if (PROTOCOLLIB) getServer().getPluginManager().registerEvents(new VehicleManager(this), this);
		if (getConfig().getBoolean("auto-update")) {
			// Runs on the main thread after 40 ticks, which is about two seconds at 20 ticks per
			// second.
			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

				@Override
				public void run() {
					// An exception from the check or the download ends the task without a message.
					try {
						if (!VersionUtils.isLatest(PluginUtils.getMain("Interface4"), 102119)) {
							if (VersionUtils.updatePlugin(PluginUtils.getMain("Interface4"), 102119)) {
								// With auto-restart the server shuts down right after a successful
								// update; otherwise the console is only told to restart.
								if (getConfig().getBoolean("auto-restart")) {
									log("&cInterface4 has auto-updated. Restarting server to see changes.");
									getServer().shutdown();
								} else {
									log("&cInterface4 has auto-updated. Please restart server to see changes.");
								}
							}
						}
					} catch (Exception e) {}
				}
				
			}, 40L);
		}
	}
	
	@Override
	public void onLoad() {
		log("Thanks for using Interface4 by TOBRIN7");
		// The empty default makes a missing property compare unequal to "TRUE".
		if (System.getProperty("I4RELOADED", "").equals("TRUE")) {
			log("&cServer reload detected. This may cause various issues with Interface4 and plugins which it depends upon.");
			RELOADED = true;
		}
		if (attemptHook("WorldEdit")) WORLDEDIT = true;
		// FastAsyncWorldEdit also counts as WorldEdit, so it sets both flags.
		if (attemptHook("FastAsyncWorldEdit")) { WORLDEDIT = true; FAWE = true; }
		// The WorldGuard hook is only tried when some form of WorldEdit was found.
		if (WORLDEDIT) if (attemptHook("WorldGuard")) WORLDGUARD = true;
		if (attemptHook("Towny")) TOWNY = true;
		if (attemptHook("Lands")) LANDS = true;
		if (attemptHook("GriefPrevention")) GRIEFPREVENTION = true;
		if (attemptHook("FactionsUUID")) FACTIONSUUID = true;
		if (attemptHook("Residence")) RESIDENCE = true;
		if (attemptHook("ProtocolLib")) PROTOCOLLIB = true;
		super.onLoad();
	}
	
	@Override
	public void onDisable() {
		// Marks the JVM so a later enable can detect a /reload
		System.setProperty("I4RELOADED", "TRUE");
		this.getServer().getMessenger().unregisterIncomingPluginChannel(this);
		this.getServer().getMessenger().unregisterOutgoingPluginChannel(this);
		super.onDisable();
	}
	
	/**
	 * Checks only whether the plugin manager knows a plugin by this name, and logs each hit.
	 */
	private boolean attemptHook(String pluginName) {
		if (getServer().getPluginManager().getPlugin(pluginName) != null) {
			log("&aHooked into " + pluginName);
			return true;
		}
		return false;
	}
	
	/**
	 * Converts the & codes into section-sign color codes.
	 */
	public String getPrefix() {
		return ChatColor.translateAlternateColorCodes('&', "&6Interface4 &8&l> &7");
	}
	
	/**
	 * Tags the message and translates its & color codes before sending it to the console.
	 */
	public void log(String message) {
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "[Interface4] " + message));
	}
}
