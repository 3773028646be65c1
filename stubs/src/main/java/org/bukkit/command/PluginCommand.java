// Stand-in of the server API: a command that a plugin's plugin.yml declares.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private final Plugin plugin;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String usage, Plugin plugin) {
		super(usage);
		this.plugin = plugin;
	}

	public Plugin getPlugin() { return plugin; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

	/** A false answer from the executor sends the usage line, with its command placeholder filled. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(getUsage().replace("<command>", label));
			return false;
		}
		return true;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return completer == null ? List.of() : completer.onTabComplete(sender, this, alias, args);
	}
}
