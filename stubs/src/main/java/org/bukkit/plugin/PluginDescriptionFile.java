// Stand-in of the server API: what a plugin.yml says of its plugin.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		this.yaml = new Yaml().load(stream);
	}

	public String getName() { return (String) yaml.get("name"); }

	public String getVersion() { return String.valueOf(yaml.get("version")); }

	/** The main class, or null for a plugin with no code of its own. */
	public String getMain() { return (String) yaml.get("main"); }

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>(getList("authors"));
		if (yaml.containsKey("author")) authors.add(0, (String) yaml.get("author"));
		return authors;
	}

	public List<String> getDepend() { return getList("depend"); }

	public List<String> getSoftDepend() { return getList("softdepend"); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
	}

	@SuppressWarnings("unchecked")
	private List<String> getList(String key) {
		return (List<String>) yaml.getOrDefault(key, List.of());
	}
}
