/*
 * Checks with the stub server that a rider sent by /tp finds their horse at the destination a tick
 * later and is riding it, while a teleport with cause PLUGIN leaves the horse behind.
 */
package me.SoldeZa;

import static org.junit.Assert.*;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.junit.Test;

public class HorseTP3Test {
	@Test
	public void commandTeleportBringsTheHorseAndPluginTeleportDoesNot() throws Exception {
		Server server = new Server();
		server.loadPlugins();
		Location start = new Location(new World(World.Environment.NORMAL), 0, 64, 0);
		Player rider = server.join("Rider", start);
		Horse horse = new Horse(start);
		horse.setPassenger(rider);
		// Getting off sends a VehicleExitEvent to the plug-ins before the ride starts again.
		rider.leaveVehicle();
		horse.setPassenger(rider);

		rider.chat("/tp Rider 50 70 50");
		server.tick(1);
		Location destination = new Location(start.getWorld(), 50, 70, 50);
		assertEquals(0, horse.getLocation().distance(destination), 0);
		assertSame(horse, rider.getVehicle());

		rider.leaveVehicle();
		horse.setPassenger(rider);
		rider.teleport(start);
		server.tick(1);
		assertEquals(0, horse.getLocation().distance(destination), 0);
		assertFalse(rider.isInsideVehicle());
	}
}
