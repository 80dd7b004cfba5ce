// Stand-in for the Bukkit API: a horse.
package org.bukkit.entity;

import org.bukkit.Location;

public class Horse extends Vehicle {
	public Horse(Location location) {
		super(location);
	}
}
