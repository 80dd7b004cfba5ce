// Stand-in for the Bukkit API: an entity that can be ridden.
package org.bukkit.entity;

import org.bukkit.Location;

public class Vehicle extends Entity {
	public Vehicle(Location location) {
		super(location);
	}
}
