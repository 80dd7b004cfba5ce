// Stand-in for the Bukkit API: a block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type = Material.AIR;

	public Material getType() {
		return type;
	}

	// (host)
	public void setType(Material type) {
		this.type = type;
	}
}
