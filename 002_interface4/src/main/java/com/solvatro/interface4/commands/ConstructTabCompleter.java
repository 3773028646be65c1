package com.solvatro.interface4.commands;

import com.solvatro.interface4.main.Interface4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ConstructTabCompleter implements TabCompleter {

	/**
	 * The subcommands that InterfaceCommand answers.
	 */
	private static final List<String> SUBCOMMANDS = Arrays.asList("credits", "ver", "version", "update", "hooks");

	public ConstructTabCompleter(Interface4 main) {
		
	}
	
	/**
	 * Completes the first argument with the subcommands that begin with it, ignoring case; later
	 * arguments get nothing.
	 */
	public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
		List<String> completions = new ArrayList<String>();
		if (args.length == 1) {
			for (String subcommand : SUBCOMMANDS) {
				if (subcommand.startsWith(args[0].toLowerCase())) completions.add(subcommand);
			}
		}
		return completions;
	}

}
