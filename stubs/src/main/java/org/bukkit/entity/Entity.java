// Stand-in for the Bukkit API: an entity, which may ride a vehicle.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.vehicle.VehicleExitEvent;

public class Entity {
	private Location location;
	private Entity vehicle;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	/**
	 * Unlike Bukkit, which ejects any current passenger first, this only points the passenger at
	 * this vehicle.
	 */
	public boolean setPassenger(Entity passenger) {
		passenger.vehicle = this;
		return true;
	}

	// (host)
	public void leaveVehicle() {
		if (vehicle instanceof Vehicle)
			Bukkit.getServer().getPluginManager().callEvent(new VehicleExitEvent((Vehicle) vehicle, this));
		vehicle = null;
	}
}
