/*
 * Handles the plugin's command when it is given exactly one argument, matched case-insensitively
 * against credits, version, an operator-only update, and a two-way report of plugin hooks. Any
 * other argument, or any other argument count, gets the usage text from the command's description.
 * The version and update replies start with the shared prefix from Interface4. The hooks report
 * reads the static flags that Interface4 set while loading.
 */
package com.solvatro.interface4.commands;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.interface4.util.PluginUtils;
import com.solvatro.interface4.util.VersionUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class InterfaceCommand implements CommandExecutor {

	/**
	 * Plugin instance that supplies the message prefix, the description version and the registered
	 * command's usage text.
	 */
	private Interface4 main;
	
	public InterfaceCommand(Interface4 main) {
		this.main = main;
	}
	
	/**
	 * Always returns true, so Bukkit never prints usage on its own; each wrong form sends the
	 * usage text here instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("credits")) {
				sender.sendMessage(main.getPrefix() + "Interface4 was created by TOBRIN7");
			} else if (args[0].equalsIgnoreCase("ver") | args[0].equalsIgnoreCase("version")) {
				sender.sendMessage(main.getPrefix() + "Currently running version " + main.getDescription().getVersion());
			} else if (args[0].equalsIgnoreCase("update")) {
				if (sender.isOp()) {
					// The update is only attempted when the version check reports a newer release,
					// so a current install gets a message and no download.
					if (VersionUtils.isLatest(main, 102119)) {
						sender.sendMessage(main.getPrefix() + "Already up to date!");
					} else {
						// The sender is told only when updatePlugin returns true; on false nothing
						// is sent. The new version takes effect only after a restart.
						if (VersionUtils.updatePlugin(PluginUtils.getMain("Interface4"), 102119)) {
							sender.sendMessage(main.getPrefix() + "Updated to v" + VersionUtils.getLatest(main, 102119));
							sender.sendMessage(main.getPrefix() + "Please restart your server to see changes");
						}
					}
				} else {
					sender.sendMessage(main.getPrefix() + "You are not OP");
				}
			} else if (args[0].equalsIgnoreCase("hooks")) {
				// Records whether the loop below found any plugin, so the placeholder line can be
				// printed when it found none.
				boolean hooked = false;
				sender.sendMessage(main.getPrefix() + ChatColor.translateAlternateColorCodes('&', "Plugins hooked into Interface4:"));
				for (Plugin plugin : main.getServer().getPluginManager().getPlugins()) {
					// A plugin counts as hooked if Interface4 is in its depend or softdepend list;
					// it is labelled Hard whenever it is in depend, even if it is also a soft
					// dependency.
					if (plugin.getDescription().getDepend().contains("Interface4") | plugin.getDescription().getSoftDepend().contains("Interface4")) {
						hooked = true;
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 " + plugin.getName() + " v" + plugin.getDescription().getVersion() + " " + ((plugin.getDescription().getDepend().contains("Interface4")) ? "(Hard)" : " (Soft)")));
					}
				}
				if (!hooked) sender.sendMessage("- Not currently hooked into any plugins");
				sender.sendMessage("");
				sender.sendMessage(main.getPrefix() + ChatColor.translateAlternateColorCodes('&', "Plugins Interface4 is hooked into:"));
				// The flags come from Interface4.onLoad, and each line looks the plugin up again
				// to read its version; WORLDGUARD can only be true when WorldEdit or
				// FastAsyncWorldEdit was found.
				if (Interface4.WORLDGUARD) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 WorldGuard " + Bukkit.getPluginManager().getPlugin("WorldGuard").getDescription().getVersion()));
				if (Interface4.TOWNY) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 Towny " + Bukkit.getPluginManager().getPlugin("Towny").getDescription().getVersion()));
				if (Interface4.LANDS) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 Lands " + Bukkit.getPluginManager().getPlugin("Lands").getDescription().getVersion()));
				if (Interface4.GRIEFPREVENTION) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 GriefPrevention " + Bukkit.getPluginManager().getPlugin("GriefPrevention").getDescription().getVersion()));
				if (Interface4.RESIDENCE) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 Residence " + Bukkit.getPluginManager().getPlugin("Residence").getDescription().getVersion()));
				if (Interface4.WORLDEDIT) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 WorldEdit " + Bukkit.getPluginManager().getPlugin("WorldEdit").getDescription().getVersion()));
				if (Interface4.FAWE) sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8-&7 FastAsyncWorldEdit " + Bukkit.getPluginManager().getPlugin("FastAsyncWorldEdit").getDescription().getVersion()));
			} else {
				// Reached by a single unknown argument such as "foo".
				sender.sendMessage(main.getPrefix() + "Usage: " + main.getCommand("i4").getUsage());
			}
		} else {
			// Reached with no arguments or with two or more.
			sender.sendMessage(main.getPrefix() + "Usage: " + main.getCommand("i4").getUsage());
		}
		return true;
	}

}
