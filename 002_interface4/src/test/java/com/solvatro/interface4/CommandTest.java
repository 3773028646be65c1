/*
 * Runs the i4 command through the server's dispatcher and checks the last message each sender
 * received. It covers replies, the usage line, the operator check on update, the hooks listing and
 * first-argument tab completion.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest {
	private static final String PREFIX = "\u00A76Interface4 \u00A78\u00A7l> \u00A77";
	private static final String USAGE = PREFIX + "Usage: /i4 <credits|version|update|hooks>";

	@Test
	void repliesToConsoleAndPlayer() throws Exception {
		Server server = Host.start();
		Player player = new Player("Alex", new Location(new World("world"), 0, 64, 0));
		// Each pair is a command line and its expected reply: subcommands match regardless of case
		// and interface4 behaves like i4. No argument, an extra argument or an unknown subcommand
		// all give the usage line.
		String[][] replies = {
				{"i4 credits", PREFIX + "Interface4 was created by TOBRIN7"},
				{"interface4 ver", PREFIX + "Currently running version 1.0.0"},
				{"i4 VERSION", PREFIX + "Currently running version 1.0.0"},
				{"i4", USAGE}, {"i4 credits now", USAGE}, {"i4 help", USAGE}};
		for (String[] reply : replies) {
			assertEquals(reply[1], reply(server, player, player.messages, reply[0]), reply[0]);
			assertEquals(reply[1], reply(server, server.getConsoleSender(), server.getConsoleSender().messages, reply[0]), reply[0]);
		}
		// Only the player is tried for update and is expected to be refused for not being an
		// operator.
		assertEquals(PREFIX + "You are not OP", reply(server, player, player.messages, "i4 update"));
	}

	/**
	 * Reads the newest message in the given inbox, so it throws an index error if the sender has
	 * received nothing.
	 */
	private static String reply(Server server, CommandSender sender, List<String> inbox, String command) {
		server.dispatchCommand(sender, command);
		return inbox.get(inbox.size() - 1);
	}

	@Test
	void hooksListsDependentsThenHookedPlugins() throws Exception {
		Server server = Host.start();
		server.dispatchCommand(server.getConsoleSender(), "i4 hooks");
		// With no other plugins, the second of the last four console lines is expected to report
		// no hooks.
		assertEquals("- Not currently hooked into any plugins", tail(server, 4).get(1));

		server = Host.start("{name: WorldEdit, version: 7.3}", "{name: Towny, version: 0.100.1}", "{name: Space, version: 2.1, depend: [Interface4]}",
				"{name: Rockets, version: 1.4, softdepend: [Interface4]}", "{name: Other, version: 1, softdepend: [Vault]}");
		server.dispatchCommand(server.getConsoleSender(), "i4 hooks");
		// Dependents come first, marked Hard or Soft by depend or softdepend, then a blank line
		// and the plugins hooked into; Other is absent because it soft-depends only on Vault.
		assertEquals(List.of(PREFIX + "Plugins hooked into Interface4:", "\u00A78-\u00A77 Space v2.1 (Hard)", "\u00A78-\u00A77 Rockets v1.4  (Soft)", "",
				PREFIX + "Plugins Interface4 is hooked into:", "\u00A78-\u00A77 Towny 0.100.1", "\u00A78-\u00A77 WorldEdit 7.3"), tail(server, 7));
	}

	@Test
	void completesTheFirstArgument() throws Exception {
		Host.start();
		PluginCommand command = Host.plugin().getCommand("i4");
		Player player = new Player("Alex", new Location(new World("world"), 0, 64, 0));
		assertEquals(List.of("ver", "version"), command.tabComplete(player, "i4", new String[] {"VE"}));
		assertEquals(List.of("credits", "ver", "version", "update", "hooks"), command.tabComplete(player, "i4", new String[] {""}));
		assertEquals(List.of(), command.tabComplete(player, "i4", new String[] {"x"}));
		assertEquals(List.of(), command.tabComplete(player, "i4", new String[] {"update", ""}));
	}

	private static List<String> tail(Server server, int count) {
		List<String> messages = server.getConsoleSender().messages;
		return messages.subList(messages.size() - count, messages.size());
	}
}
