/*
 * Tells an operator who joins that a newer version exists, but only when the update-checking
 * config key is true. The check runs during the join event, and the two notice messages follow 10
 * ticks later.
 */
package com.solvatro.interface4.managers;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.interface4.util.VersionUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateManager implements Listener {
	
	private Interface4 main;
	
	public UpdateManager(Interface4 main) {
		this.main = main;
	}
	
	@EventHandler
	public void attemptJoin(PlayerJoinEvent e) {
		if (main.getConfig().getBoolean("update-checking")) {
			if (e.getPlayer().isOp()) {
				if (!VersionUtils.isLatest(main, 102119)) {
					// The notice is sent 10 ticks later on the main thread through the scheduler
					// instead of immediately during the join event.
					Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						
						@Override
						public void run() {
							// The latest version is queried again at send time, separately from
							// the check above.
							e.getPlayer().sendMessage(main.getPrefix() + "Interface4 v" + VersionUtils.getLatest(main, 102119) + " is available (Current: v" + main.getDescription().getVersion() + ")");
							e.getPlayer().sendMessage(main.getPrefix() + "https://www.spigotmc.org/resources/interface4.102119/");
						}
					}, 10);
				}
			}
		}
	}
	
}
