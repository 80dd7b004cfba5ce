// Stand-in for the Bukkit API: a world of blocks, air until set, in chunks.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
	public enum Environment {
		NORMAL, NETHER
	}

	private final Environment environment;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<List<Integer>, Chunk> chunks = new HashMap<>();

	public World(Environment environment) {
		this.environment = environment;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block());
	}

	// one above the highest block that is not air; 0 when there is none
	public int getHighestBlockYAt(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			Block block = blocks.get(Arrays.asList(x, y, z));
			if (block != null && block.getType() != Material.AIR)
				return y + 1;
		}
		return 0;
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(Arrays.asList(x, z), key -> new Chunk());
	}
}
