// Stand-in for the Minecraft server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long now;

	/**
	 * Ignores plugin; Bukkit rejects null plugins.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(run, now + delay, period));
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) {
		return scheduleSyncRepeatingTask(plugin, run, delay, 0);
	}

	/**
	 * Not in Bukkit; advances time, running tasks due each tick.
	 */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			now++;
			for (Task t : new ArrayList<Task>(tasks)) {
				if (t.due > now) continue;
				t.run.run();
				if (t.period > 0) t.due = now + t.period;
				else tasks.remove(t);
			}
		}
	}

	private static class Task {
		final Runnable run;
		long due;
		final long period;

		Task(Runnable run, long due, long period) {
			this.run = run;
			this.due = due;
			this.period = period;
		}
	}
}
