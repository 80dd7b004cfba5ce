// Stand-in for the Bukkit API: a chunk, unloaded until loaded.
package org.bukkit;

public class Chunk {
	private boolean loaded;

	public boolean isLoaded() {
		return loaded;
	}

	public void load() {
		loaded = true;
	}
}
