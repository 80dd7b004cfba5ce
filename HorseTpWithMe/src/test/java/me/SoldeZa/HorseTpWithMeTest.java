/*
 * Tests on the stub server that enabling logs a message and writes the default config.yml, that a
 * horse reaches its rider four ticks after a /tp from a player or the console, and that with
 * permissions on only horsey.teleport holders and operators are brought.
 */
package me.SoldeZa;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.junit.Test;

public class HorseTpWithMeTest {
	/**
	 * The config file stays on disk between tests, so each test deletes or rewrites it before
	 * loading plug-ins.
	 */
	private final File config = new File("plugins/HorseTpWithMe/config.yml");
	/**
	 * JUnit builds a new instance for each test, so every test gets its own Server, which becomes
	 * the one Bukkit returns.
	 */
	private final Server server = new Server();
	private final World world = new World(World.Environment.NORMAL);

	private Horse ride(Player rider) {
		Horse horse = new Horse(rider.getLocation());
		horse.setPassenger(rider);
		rider.leaveVehicle();
		horse.setPassenger(rider);
		return horse;
	}

	private boolean brought(Horse horse, Player rider) {
		return horse.getLocation().distance(rider.getLocation()) == 0 && rider.getVehicle() == horse;
	}

	@Test
	public void enablingLogsAndWritesTheDefaultConfig() throws Exception {
		config.delete();
		List<String> logged = new ArrayList<>();
		// The filter keeps records while collecting them, since ArrayList.add returns true.
		Logger.getLogger("HorseTpWithMe").setFilter(record -> logged.add(record.getMessage()));
		server.loadPlugins();
		assertTrue(logged.contains("HorseTpWithMe is Enabled"));
		assertEquals("Use-A-Permissioin: false", Files.readAllLines(config.toPath()).get(0));
	}

	@Test
	public void horseFollowsAfterFourTicksOnPlayerAndConsoleCommands() throws Exception {
		config.delete();
		server.loadPlugins();
		server.join("First", new Location(world, 0, 64, 0));
		Player rider = server.join("Rider", new Location(world, 0, 64, 0));
		Horse horse = ride(rider);
		rider.chat("/tp Rider 500 70 500");
		// The horse has not moved after three ticks; it arrives on the fourth.
		server.tick(3);
		assertEquals(0, horse.getLocation().getBlockX());
		server.tick(1);
		assertTrue(brought(horse, rider));
		assertTrue(rider.getLocation().getChunk().isLoaded());

		horse = ride(rider);
		server.console("tp Rider 0 70 900");
		server.tick(4);
		assertTrue(brought(horse, rider));
	}

	@Test
	public void permissionModeBringsOnlyHoldersAndOperators() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Use-A-Permissioin: true\n".getBytes());
		server.loadPlugins();
		Player guest = server.join("Guest", new Location(world, 0, 64, 0));
		Player member = server.join("Member", new Location(world, 9, 64, 9));
		Horse guestHorse = ride(guest);
		guest.chat("/tp Guest 50 70 50");
		server.tick(4);
		assertFalse(brought(guestHorse, guest));

		member.permissions.add("horsey.teleport");
		Horse memberHorse = ride(member);
		member.chat("/tp Member 50 70 50");
		server.tick(4);
		assertTrue(brought(memberHorse, member));

		// With no nodes left, hasPermission here is false for every node, so only op status
		// separates this case from the guest's.
		member.permissions.clear();
		member.setOp(true);
		memberHorse = ride(member);
		member.chat("/tp Member 90 70 90");
		server.tick(4);
		assertTrue(brought(memberHorse, member));
	}
}
