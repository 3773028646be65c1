// Stand-in of the server's scheduler: tasks wait for their tick, and tick() advances the clock.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class TickScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int nextId = 1;

	private record Task(int id, Plugin plugin, Runnable runnable, long dueTick) {}

	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		Task scheduled = new Task(nextId++, plugin, task, currentTick + delay);
		tasks.add(scheduled);
		return scheduled.id;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		int id = scheduleSyncDelayedTask(plugin, task, 0);
		return () -> id;
	}

	public synchronized void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/** Advances the clock tick by tick, running each task that comes due in the order it was scheduled. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			List<Task> due = new ArrayList<>();
			synchronized (this) {
				currentTick++;
				tasks.removeIf(task -> task.dueTick <= currentTick && due.add(task));
			}
			for (Task task : due) {
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
