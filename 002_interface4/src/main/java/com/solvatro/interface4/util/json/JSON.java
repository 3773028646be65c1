/*
 * Sends chat messages built from a sequence of components, each with display text, optional hover
 * text and an optional click function. A sender that is not a player gets only the display texts,
 * joined into one plain line with & color codes translated. A player gets one component per entry:
 * each entry first takes on the last color of the entry before it, and then createTextComponent
 * turns it into a text component with hover and click events. The list and varargs overloads have
 * identical bodies.
 */
package com.solvatro.interface4.util.json;

import com.solvatro.interface4.util.json.components.JChatComponent;
import com.solvatro.interface4.util.json.components.JClipboardComponent;
import com.solvatro.interface4.util.json.components.JCommandComponent;
import com.solvatro.interface4.util.json.components.JPromptComponent;
import com.solvatro.interface4.util.json.components.JSONComponent;
import com.solvatro.interface4.util.json.components.JWebComponent;

import java.util.ArrayList;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JSON {
	
	public static void send(CommandSender sender, ArrayList<JSONComponent> components) {
		if(!(sender instanceof Player)) {
			// Hover and click data are dropped on this path, and only display text is sent.
			String text = "";
			for(JSONComponent component : components)
				text += component.getDisplay();
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			
			return;
		}
		
		JSON.send((Player) sender, components);	
	}
	
	public static void send(CommandSender sender, JSONComponent... components) {
		if(!(sender instanceof Player)) {
			String text = "";
			for(JSONComponent component : components)
				text += component.getDisplay();
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			
			return;
		}
		
		JSON.send((Player) sender, components);	
	}
	
	public static void send(Player pl, ArrayList<JSONComponent> components) {		
		ComponentBuilder builder = new ComponentBuilder();
		ArrayList<JSONComponent> reform = new ArrayList<JSONComponent>();
		
		for(JSONComponent component : components) {
			String c = "";
			
			// Carries color forward: for "&aHello" followed by " world", the second display
			// becomes "§a world". Because the previous display was already prefixed, the color
			// passes along the whole chain.
			if(reform.size() > 0) {
				c = ChatColor.getLastColors(ChatColor.translateAlternateColorCodes('&', reform.get(reform.size() - 1).getDisplay()));
			}
			
			// This rewrites the caller's own component objects, so sending the same components
			// twice adds the color prefix a second time.
			if(component.getDisplay() != null)
				component.setDisplay(c + component.getDisplay());
			
			reform.add(component);
		}
		
		for(JSONComponent component : reform) {
			// FormatRetention.NONE stops the builder copying formatting from one part to the next,
			// which leaves color to the explicit prefixes added above.
			builder.append(JSON.createTextComponent(component), ComponentBuilder.FormatRetention.NONE);
		}
		
		pl.spigot().sendMessage(builder.create());
	}
	
	public static void send(Player pl, JSONComponent... components) {		
		ComponentBuilder builder = new ComponentBuilder();
		ArrayList<JSONComponent> reform = new ArrayList<JSONComponent>();
		
		for(JSONComponent component : components) {
			String c = "";
			
			if(reform.size() > 0) {
				c = ChatColor.getLastColors(ChatColor.translateAlternateColorCodes('&', reform.get(reform.size() - 1).getDisplay()));
			}
			
			if(component.getDisplay() != null)
				component.setDisplay(c + component.getDisplay());
			
			reform.add(component);
		}
		
		for(JSONComponent component : reform) {
			builder.append(JSON.createTextComponent(component), ComponentBuilder.FormatRetention.NONE);
		}
		
		pl.spigot().sendMessage(builder.create());
		
	}

	private static TextComponent createTextComponent(JSONComponent jComponent) {
		String display = jComponent.getDisplay();
		String hover = jComponent.getHover();
		String functionString = jComponent.getFunctionString();
			
		TextComponent component = new TextComponent(ChatColor.translateAlternateColorCodes('&', display));
		
		if(jComponent.hasHover())
			component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.translateAlternateColorCodes('&', hover)).create()));
		
		// The first matching subclass decides the click action; a component of none of these types
		// gets no click event.
		if(jComponent.hasFunctionString()) {
			if(jComponent instanceof JWebComponent) {
				component.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, functionString));
			} else if(jComponent instanceof JPromptComponent) {
				component.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, functionString));
			} else if(jComponent instanceof JCommandComponent) {
				// Command components are stored without the slash, which is added here; chat
				// components run their text exactly as given.
				component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/" + functionString));
			} else if(jComponent instanceof JClipboardComponent) {
				component.setClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, functionString));
			} else if(jComponent instanceof JChatComponent) {
				component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, functionString));
			}
		}
		
		return component;
	}
}
