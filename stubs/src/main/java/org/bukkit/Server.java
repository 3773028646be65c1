// Stand-in of the server API: the Minecraft server that hosts the plugins, with its console, plugin
// manager, scheduler, commands and online players. The README's start command runs it through
// org.bukkit.craftbukkit.Main.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

	/** Loads the plugin jars of ./plugins in the order of their names; a jar that fails is left out. */
	public void loadPlugins() throws IOException {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) return;
		Arrays.sort(jars);
		pluginManager.loadPlugins(jars);
	}

	/** Runs every loaded plugin's onLoad, then enables them all, each after the plugins it depends on. */
	public void start() {
		List<Plugin> plugins = new ArrayList<>();
		Set<Plugin> seen = new HashSet<>();
		for (Plugin plugin : pluginManager.getPlugins()) addAfterDependencies(plugin, seen, plugins);
		for (Plugin plugin : plugins) plugin.onLoad();
		for (Plugin plugin : plugins) pluginManager.enablePlugin(plugin);
	}

	private void addAfterDependencies(Plugin plugin, Set<Plugin> seen, List<Plugin> order) {
		if (!seen.add(plugin)) return;
		List<String> dependencies = new ArrayList<>(plugin.getDescription().getDepend());
		dependencies.addAll(plugin.getDescription().getSoftDepend());
		for (String name : dependencies) {
			Plugin dependency = pluginManager.getPlugin(name);
			if (dependency != null) addAfterDependencies(dependency, seen, order);
		}
		order.add(plugin);
	}

	/** Disables the plugins, then loads ./plugins again with new class loaders and starts them. */
	public void reload() throws IOException {
		pluginManager.clearPlugins();
		loadPlugins();
		start();
		console.sendMessage("Reload complete.");
	}

	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Runs a command line, such as "i4 version"; "stop" shuts the server down, "reload" reloads the plugins. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (words[0].equals("stop")) {
			shutdown();
			return true;
		}
		if (words[0].equals("reload")) {
			try {
				reload();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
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
