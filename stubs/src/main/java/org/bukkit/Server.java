// Stand-in of the server API: the Minecraft server that hosts the plugins, with its console, plugin
// manager, scheduler, commands and online players. The README's start command runs it through
// org.bukkit.craftbukkit.Main.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.UpdateSite;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.TickScheduler;
import org.bukkit.structure.StructureManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final TickScheduler scheduler = new TickScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final StructureManager structureManager = new StructureManager();
	private final Messenger messenger = new Messenger();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private volatile boolean running = true;

	public Server() {
		Bukkit.setServer(this);
		UpdateSite.install();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public ConsoleCommandSender getConsoleSender() { return console; }

	public StructureManager getStructureManager() { return structureManager; }

	public Messenger getMessenger() { return messenger; }

	/** The plugins' commands by name and by alias. */
	public Map<String, PluginCommand> getCommandMap() { return commands; }

	public List<Player> getOnlinePlayers() { return players; }

	public String getName() { return "StandIn"; }

	public String getVersion() { return "stand-in (MC: 1.21)"; }

	public boolean getOnlineMode() { return true; }

	public boolean isRunning() { return running; }

	/** Runs every loaded plugin's onLoad, then enables them all. */
	public void start() {
		Plugin[] plugins = pluginManager.getPlugins();
		for (Plugin plugin : plugins) plugin.onLoad();
		for (Plugin plugin : plugins) pluginManager.enablePlugin(plugin);
	}

	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Runs a command line, such as "i4 version"; "stop" shuts the server down. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (words[0].equals("stop")) {
			shutdown();
			return true;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick(int ticks) { scheduler.tick(ticks); }

	/** Disables every plugin and ends the run. */
	public void shutdown() {
		if (!running) return;
		running = false;
		pluginManager.disablePlugins();
	}
}
