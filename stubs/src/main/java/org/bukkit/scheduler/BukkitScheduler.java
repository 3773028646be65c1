// Stand-in of the server API: runs tasks on the server's thread by tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task once, delay ticks from now; returns its id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	/** Runs the task once on the next tick. */
	BukkitTask runTask(Plugin plugin, Runnable task);

	void cancelTasks(Plugin plugin);
}
