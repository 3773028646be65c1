/*
 * Sends the same six JSON component kinds to a player and to the console, once as a list and once
 * as an array, and checks what each receiver gets. Each of the player's messages is flattened,
 * part by part, into its text, click action and value, and plain hover text. The console gets one
 * plain line per message.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvatro.interface4.util.json.JSON;
import com.solvatro.interface4.util.json.components.JChatComponent;
import com.solvatro.interface4.util.json.components.JClipboardComponent;
import com.solvatro.interface4.util.json.components.JCommandComponent;
import com.solvatro.interface4.util.json.components.JPromptComponent;
import com.solvatro.interface4.util.json.components.JSONComponent;
import com.solvatro.interface4.util.json.components.JTextComponent;
import com.solvatro.interface4.util.json.components.JWebComponent;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest {

	/**
	 * Builds a fresh list on each call, so every send starts from unchanged components; ampersand
	 * codes such as &e in a hover are expected to come out as §e.
	 */
	private static ArrayList<JSONComponent> parts() {
		return new ArrayList<>(List.of(new JWebComponent("\u00A7aSite", "&eOpen", "https://example.org"), new JPromptComponent("Prompt", "Type", "/msg "),
				new JCommandComponent("\u00A7lCmd", null, "spawn"), new JClipboardComponent("Copy", "Copy it", "code"),
				new JChatComponent("Chat", "Say it", "hello"), new JTextComponent("&bText", "Just text")));
	}

	@Test
	void sendsPartsWithHoverAndClickToPlayersAndPlainTextToTheConsole() throws Exception {
		Server server = Host.start();
		Player player = new Player("Alex", new Location(new World("world"), 0, 64, 0));
		JSON.send(player, parts());
		JSON.send(player, parts().toArray(new JSONComponent[0]));
		// Formats carry over from part to part: after the green Site part every text starts with
		// §a, and after Cmd's bold code each later part also gets §l, so Text ends as §a§l§b.
		List<String> expected = List.of("\u00A7aSite OPEN_URL https://example.org \u00A7eOpen", "\u00A7aPrompt SUGGEST_COMMAND /msg  Type",
				"\u00A7a\u00A7lCmd RUN_COMMAND /spawn null", "\u00A7a\u00A7lCopy COPY_TO_CLIPBOARD code Copy it",
				"\u00A7a\u00A7lChat RUN_COMMAND hello Say it", "\u00A7a\u00A7l\u00A7bText null Just text");
		for (BaseComponent[] message : player.spigot().components) {
			List<String> described = new ArrayList<>();
			for (BaseComponent part : message) {
				described.add(((TextComponent) part).getText() + " " + (part.getClickEvent() == null ? null : part.getClickEvent().getAction() + " " + part.getClickEvent().getValue())
						+ " " + (part.getHoverEvent() == null ? null : TextComponent.toPlainText((BaseComponent[]) ((Text) part.getHoverEvent().getContents().get(0)).getValue())));
			}
			assertEquals(expected, described);
		}
		assertEquals(2, player.spigot().components.size());

		JSON.send(server.getConsoleSender(), parts());
		JSON.send(server.getConsoleSender(), parts().toArray(new JSONComponent[0]));
		List<String> console = server.getConsoleSender().messages;
		// The console lines keep each part's own codes but none carried over; only the last two
		// lines are compared because the console already holds earlier messages.
		assertEquals(List.of("\u00A7aSitePrompt\u00A7lCmdCopyChat\u00A7bText", "\u00A7aSitePrompt\u00A7lCmdCopyChat\u00A7bText"), console.subList(console.size() - 2, console.size()));
	}
}
