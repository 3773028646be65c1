// Stand-in of the server API: a player, who keeps the messages and chat components sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Spigot spigot = new Spigot();
	private boolean op, sneaking;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }

	/**
	 * Only records the message; no client is sent anything.
	 */
	public void sendMessage(String message) { messages.add(message); }

	public boolean isOp() { return op; }

	public void setOp(boolean op) { this.op = op; }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	public boolean isSneaking() { return sneaking; }

	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

	/**
	 * Always 1.62 above the feet, even while sneaking, where Bukkit's eye location is lower.
	 */
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

	public Spigot spigot() { return spigot; }

	public static class Spigot {
		public final List<BaseComponent[]> components = new ArrayList<>();

		public void sendMessage(BaseComponent... components) { this.components.add(components); }
	}
}
