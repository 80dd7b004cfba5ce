// Stand-in for the Bukkit API: a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Unlike Bukkit, which throws when the worlds differ, this never compares worlds.
	 */
	public double distance(Location other) {
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public Chunk getChunk() {
		return world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}
}
