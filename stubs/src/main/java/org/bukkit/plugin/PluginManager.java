// Stand-in of the server API: loads plugins, enables and disables them, and passes events to listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<PluginClassLoader> loaders = new ArrayList<>();

	private record Handler(Plugin plugin, Listener listener, Method method) {}

	public PluginManager(Server server) {
		this.server = server;
	}

	/** A plugin jar's classes, which also finds the classes of the other plugin jars, as on Bukkit. */
	private class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(File jar) throws IOException {
			super(new URL[] {jar.toURI().toURL()}, PluginManager.class.getClassLoader());
		}

		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			try {
				return findOwnClass(name);
			} catch (ClassNotFoundException e) {
				for (PluginClassLoader other : loaders) {
					try {
						if (other != this) return other.findOwnClass(name);
					} catch (ClassNotFoundException notThere) {}
				}
				throw e;
			}
		}

		/** A class of this jar alone. */
		private Class<?> findOwnClass(String name) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				return loaded != null ? loaded : super.findClass(name);
			}
		}
	}

	/**
	 * Loads plugin jars by their plugin.yml. Every jar gets its class loader before any main class is
	 * loaded, so that a plugin finds the classes of the others whatever the order; a jar that fails is
	 * reported and left out.
	 */
	public void loadPlugins(File[] jars) throws IOException {
		Map<File, PluginClassLoader> jarLoaders = new LinkedHashMap<>();
		for (File jar : jars) jarLoaders.put(jar, new PluginClassLoader(jar));
		loaders.addAll(jarLoaders.values());
		jarLoaders.forEach((jar, loader) -> {
			try (InputStream yaml = loader.findResource("plugin.yml").openStream()) {
				loadPlugin(new PluginDescriptionFile(yaml), loader);
			} catch (Exception | LinkageError e) {
				server.getConsoleSender().sendMessage("Could not load " + jar + ": " + e);
			}
		});
	}

	/** Loads a plugin whose classes are already on the class path. */
	public Plugin loadPlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
		return loadPlugin(description, getClass().getClassLoader());
	}

	private Plugin loadPlugin(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = description.getMain() == null ? new JavaPlugin() {}
				: (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File("plugins", description.getName()));
		plugins.put(description.getName(), plugin);
		description.getCommands().forEach((name, settings) -> {
			@SuppressWarnings("unchecked")
			List<String> aliases = (List<String>) settings.getOrDefault("aliases", List.of());
			PluginCommand command = new PluginCommand((String) settings.getOrDefault("usage", "/" + name), plugin);
			server.getCommandMap().put(name, command);
			aliases.forEach(alias -> server.getCommandMap().put(alias, command));
		});
		return plugin;
	}

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

	public boolean isPluginEnabled(String name) {
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	/** Runs onDisable, then drops the plugin's listeners and tasks. */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		handlers.removeIf(handler -> handler.plugin == plugin);
		server.getScheduler().cancelTasks(plugin);
	}

	public void disablePlugins() {
		for (Plugin plugin : getPlugins()) disablePlugin(plugin);
	}

	/** Disables the plugins and forgets them, their commands and their class loaders, as a reload does. */
	public void clearPlugins() throws IOException {
		disablePlugins();
		plugins.clear();
		server.getCommandMap().clear();
		for (PluginClassLoader loader : loaders) loader.close();
		loaders.clear();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Calls each handler whose parameter takes this event, in the order they were registered. */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				handler.plugin.getLogger().severe("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName() + ": " + e.getCause());
				e.printStackTrace();
			}
		}
	}
}
