/*
 * Tests /kickfromclaim on the stub server: an owner sends a player out of the owner's claim onto
 * ground nearby, admin claims need griefprevention.adminclaims, and each refusal has its message.
 * Each test starts with a fresh GriefPrevention instance, so no claims carry over.
 */
package me.SoldeZa;

import static org.junit.Assert.*;

import java.util.*;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class KickFromClaimTest {
	private final Server server = new Server();
	private final World world = new World(World.Environment.NORMAL);
	private Player owner, target;

	@Before
	public void start() throws Exception {
		GriefPrevention.instance = new GriefPrevention();
		server.loadPlugins();
		owner = server.join("Owner", new Location(world, 0, 65, 0));
		target = server.join("Target", new Location(world, 5, 65, 5));
		owner.permissions.add("gpextension.kick");
	}

	private void floor(Material even, Material odd) {
		// Lays a floor at y 64 from -119 to 110 on x and z; x % 2 is -1 for odd negative x, so x
		// -3 still gets the odd material.
		for (int x = -119; x <= 110; x++)
			for (int z = -119; z <= 110; z++)
				world.getBlockAt(x, 64, z).setType(x % 2 == 0 ? even : odd);
	}

	// Wider than the 100-block search, its lowest level above the players
	private void claim(UUID ownerID) {
		// Against this claim, the floor lies outside it only where x or z is from -119 to -100.
		GriefPrevention.instance.dataStore.claims.add(new Claim(new Location(world, -99, 70, -99), new Location(world, 110, 70, 110), ownerID));
	}

	private String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	private void kick(Player player, String line, String reply) {
		player.chat("/kickfromclaim" + line);
		// The last message is also the failure text, so a wrong reply shows in the report.
		assertTrue(last(player), last(player).endsWith(reply));
	}

	@Test
	public void ownerKicksTargetOntoSolidGroundNearby() {
		floor(Material.GRASS, Material.GRASS);
		claim(owner.getUniqueId());
		Location before = target.getLocation();
		kick(owner, " Target", "Target has been kicked out of the your claim.");
		Location after = target.getLocation();
		assertFalse(KickFromClaim.isClaimLocation(after));
		// 66 is two above the floor layer at 64.
		assertEquals(66, after.getBlockY());
		// The distance is cut to whole blocks, so 106.7 would read 106 blocks away.
		assertTrue(last(target).contains((int) after.distance(before) + " blocks away"));
	}

	@Test
	public void adminClaimNeedsItsPermission() {
		floor(Material.GRASS, Material.GRASS);
		claim(null);
		kick(owner, " Target", "You do not have permission to kick players out of admin claims.");
		owner.permissions.add("griefprevention.adminclaims");
		kick(owner, " Target", "Target has been kicked out of the admin claim.");
	}

	@Test
	public void refusals() {
		List<String> console = new ArrayList<>();
		// A lambda serves as a sender that is not a Player, collecting what the command replies.
		server.dispatchCommand(console::add, "kickfromclaim Target");
		assertTrue(console.get(0).endsWith("Only in-game players can use /kickfromclaim"));
		kick(target, " Owner", "You do not have permission to do that.");
		kick(owner, "", "Usage: /kickfromclaim <player>");
		kick(owner, " Nobody", "That player is offline.");
		kick(owner, " Owner", "You cannot kick yourself.");
		kick(owner, " Target", "Target is not in any of your claims.");
		claim(UUID.randomUUID());
		kick(owner, " Target", "Target is not in any of your claims.");
		GriefPrevention.instance.dataStore.claims.clear();
		claim(owner.getUniqueId());
		target.permissions.add("gpextension.kick.bypass");
		kick(owner, " Target", "You are not allowed to kick this player.");
		target.permissions.clear();
		floor(Material.WATER, Material.CACTUS);
		kick(owner, " Target", "No safe location could be found.");
		target.teleport(new Location(new World(World.Environment.NETHER), 5, 65, 5));
		kick(owner, " Target", "Target cannot be kicked due to the roof in the nether.");
	}

	@Test
	public void isClaimLocationTellsWhetherAClaimHoldsIt() {
		claim(null);
		// Inside on x and z though far below the claim's y of 70, so height is not checked; x 111
		// is one past the edge.
		assertTrue(KickFromClaim.isClaimLocation(new Location(world, 10, -5, -10)));
		assertFalse(KickFromClaim.isClaimLocation(new Location(world, 111, 0, 0)));
	}
}
