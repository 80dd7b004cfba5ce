// Stand-in for the Bukkit API: an entity gets off a vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;

public class VehicleExitEvent {
	private final Vehicle vehicle;
	private final Entity exited;

	public VehicleExitEvent(Vehicle vehicle, Entity exited) {
		this.vehicle = vehicle;
		this.exited = exited;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public Entity getExited() {
		return exited;
	}
}
