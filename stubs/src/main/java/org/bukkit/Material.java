// Stand-in for the Bukkit API: block types.
package org.bukkit;

public enum Material {
	AIR, GRASS, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, CACTUS;

	public boolean isSolid() {
		return this == GRASS || this == CACTUS;
	}
}
