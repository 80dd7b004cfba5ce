// Stand-in for the Bukkit API: a task the server runs later.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(JavaPlugin plugin, long ticks) {
		Bukkit.getServer().schedule(this, ticks);
	}
}
