package com.solvatro.interface4;

import com.solvatro.interface4.main.Interface4;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Starts the stand-in server as the run does: the other plugins, then Interface4 from its plugin.yml,
 * then onLoad for all and onEnable for all.
 */
public final class Host {

	/** Plugins are given as plugin.yml text, such as "{name: WorldEdit, version: 7.3}". */
	public static Server start(String... plugins) throws Exception {
		return startWithConfig(null, plugins);
	}

	/** Puts config (or, when null, nothing) into Interface4's data folder before the start. */
	public static Server startWithConfig(String config, String... plugins) throws Exception {
		File file = new File("plugins/Interface4/config.yml");
		Files.deleteIfExists(file.toPath());
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		Server server = new Server();
		for (String plugin : plugins) server.getPluginManager().loadPlugin(description(plugin));
		server.getPluginManager().loadPlugin(new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml")));
		server.start();
		return server;
	}

	public static PluginDescriptionFile description(String yaml) {
		return new PluginDescriptionFile(new ByteArrayInputStream(yaml.getBytes(StandardCharsets.UTF_8)));
	}

	public static Interface4 plugin() {
		return (Interface4) Bukkit.getPluginManager().getPlugin("Interface4");
	}
}
