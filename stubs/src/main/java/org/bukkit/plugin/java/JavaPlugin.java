// Stand-in of the server API: the base class of a plugin, with its data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	/** Called once by the plugin manager that loads the plugin. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public String getName() { return description.getName(); }

	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return dataFolder; }

	public Logger getLogger() { return Logger.getLogger(getName()); }

	public Server getServer() { return server; }

	public boolean isEnabled() { return enabled; }

	/** Enabling runs onEnable and disabling onDisable, each only on a change. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		server.getConsoleSender().sendMessage("[" + getName() + "] " + (enabled ? "Enabling " : "Disabling ") + getName() + " v" + description.getVersion());
		if (enabled) onEnable(); else onDisable();
	}

	public void onLoad() {}

	public void onEnable() {}

	public void onDisable() {}

	/** The plugin's command of that name or alias, or null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getCommandMap().get(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** Copies the jar's config.yml into the data folder when that has none. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream in = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
