// Stand-in of the server API: a flat configuration of top-level keys, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public boolean isSet(String path) { return values.containsKey(path); }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	/**
	 * Paths are not split at dots as in Bukkit: only a top-level key matches, and a nested YAML
	 * section is one value.
	 */
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }

	public boolean getBoolean(String path) { return getBoolean(path, false); }

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean value ? value : def;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public YamlConfigurationOptions options() { return options; }

	/** Writes the header as comments, then the values, with the defaults too when they are copied. */
	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(values);
		if (options.copyDefaults) defaults.forEach(out::putIfAbsent);
		String header = options.header == null ? "" : ("# " + options.header.replace("\n", "\n# ") + "\n");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml().dump(out));
	}
}
