/*
 * Adds a /kickfromclaim command that lets a claim owner, or a holder of the admin-claim
 * permission, move another online player out of a GriefPrevention claim. onCommand checks the
 * sender, permissions, target and claim, then calls ejectPlayer. ejectPlayer steps outward from
 * claim corners until it reaches an unclaimed spot, then asks getRandomSafeLocation for a random
 * solid, unclaimed block near it. The chosen spot is one block below the surface, so the command
 * raises it by two before teleporting.
 */
package me.SoldeZa;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class KickFromClaim extends JavaPlugin implements Listener {
	
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info("KickFromClaim (K-F-C) is Enabled");
	}
	
	/**
	 * Caps the random search at 100 attempts, counted through the recursion in getRandomLocation.
	 */
	private int trys = 100;
	private int rangeMax = 100;
	private int rangeMin = -100;
	
	/**
	 * Checks run in a fixed order: in-game sender, permission or op, argument present, target
	 * online, not in the nether, not the sender, standing in a claim, no bypass permission, and
	 * then owner or admin rights. The first failing check sends a message and stops.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kickfromclaim")){
			if (!(cs instanceof Player)) {
				cs.sendMessage(ChatColor.RED + "Only in-game players can use /" + label);
				return true;
			}
			else {
				Player player = (Player) cs;
				if(!player.hasPermission("gpextension.kick") && !player.isOp()){
					player.sendMessage(ChatColor.RED + "You do not have permission to do that.");
					return true;
				}
				if(args.length == 0){
					player.sendMessage("Usage: /" + label + " <player>");
					return true;
				}
				else {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null){
						// The nether is refused outright, since a search for the highest block
						// there would land on the roof.
						if (target.getWorld().getEnvironment().equals(World.Environment.NETHER)) {
							player.sendMessage(ChatColor.RED + "Sorry, " + target.getName() + " cannot be kicked due to the roof in the nether.");
							return true;
						}
						if(!player.equals(target)){
							if(isInClaim(target)){
								if(!target.hasPermission("gpextension.kick.bypass")){
									// Not null here, because isInClaim has just found a claim at
									// the same location.
									Claim claim = GriefPrevention.instance.dataStore.getClaimAt(target.getLocation(), true, null);
									if(!claim.isAdminClaim()){
										// For an ordinary claim, only its owner may kick, whatever
										// other trust the sender holds.
										if(claim.ownerID.equals(player.getUniqueId())){
											player.sendMessage(ChatColor.GOLD + "Searching for a safe place...");
											Location eject = ejectPlayer(target);
											if (eject != null){
												Location old = target.getLocation();
												// The location is one block below the surface, so
												// adding 2 puts the target one block above the
												// surface Y.
												target.teleport(eject.add(0d,2d,0d));
												Location newl = target.getLocation();
												player.sendMessage(ChatColor.GREEN + target.getName() + " has been kicked out of the your claim.");
												// The distance is cast to int, which truncates, so
												// 57.9 blocks is shown as 57.
												target.sendMessage(ChatColor.GOLD + "You have been kicked out of the claim (" + ChatColor.YELLOW + ((int) newl.distance(old)) + " blocks away" + ChatColor.GOLD + ")");
											} else {
												player.sendMessage(ChatColor.RED + "No safe location could be found.");
											}
										} else {
											player.sendMessage(ChatColor.RED + target.getName() + " is not in any of your claims.");
										}
									} else {
										// Admin claims have no owner check. The
										// griefprevention.adminclaims permission or op is needed
										// instead.
										if(player.hasPermission("griefprevention.adminclaims") || player.isOp()){
											player.sendMessage(ChatColor.GOLD + "Searching for a safe place...");
											Location eject = ejectPlayer(target);
											if (eject != null){
												Location old = target.getLocation();
												target.teleport(eject.add(0d,2d,0d));
												Location newl = target.getLocation();
												player.sendMessage(ChatColor.GREEN + target.getName() + " has been kicked out of the admin claim.");
												target.sendMessage(ChatColor.GOLD + "You have been kicked out of the claim (" + ChatColor.YELLOW + ((int) newl.distance(old)) + " blocks away" + ChatColor.GOLD + ")");
											} else {
												player.sendMessage(ChatColor.RED + "No safe location could be found.");
											}
										}
										else {
											player.sendMessage(ChatColor.RED + "You do not have permission to kick players out of admin claims.");
										}
									}
								} else {
									player.sendMessage(ChatColor.RED + "You are not allowed to kick this player.");
								}
							} else {
								player.sendMessage(ChatColor.RED + target.getName() + " is not in any of your claims.");
							}
						} else {
							player.sendMessage(ChatColor.RED + "You cannot kick yourself.");
						}
					} else {
						player.sendMessage(ChatColor.RED + "That player is offline.");
					}
				}
			}
			return true;
		}
		return false;
	}
	
	public static boolean isClaimLocation(Location loc){
		if (GriefPrevention.instance.dataStore.getClaimAt(loc, true, null) != null)
			return true;
		return false;
	}
	
	public boolean isInClaim(Player player){
		if (GriefPrevention.instance.dataStore.getClaimAt(player.getLocation(), true, null) != null)
			return true;
		return false;
	}
	
	public Location getRandomLocation(int num, List<Material> list, Location center){
		// i counts this attempt. The first call passes 0, so i runs from 1, and the call where i
		// reaches 100 returns null, which makes 100 attempts in all.
		int i = num + 1;
		World world = center.getWorld();
		Random rand = new Random();
		
		// The bound is rangeMax - rangeMin + 1 = 201, so nextInt yields 0..200, and adding
		// rangeMin gives an offset of -100..100 inclusive around the center.
		int X = center.getBlockX() + rand.nextInt(rangeMax - rangeMin + 1) + rangeMin;
		int Z = center.getBlockZ() + rand.nextInt(rangeMax - rangeMin + 1) + rangeMin;
		int Y = world.getHighestBlockYAt(X, Z);
		
		Location loc = new Location(world, X, Y, Z).add(0.5d, 0d, 0.5d);
		// The chunk is loaded so that the block type below reflects the real terrain.
		if(!loc.getChunk().isLoaded())
			loc.getChunk().load();
		
		// Location.add changes loc itself, so the claim check below and the returned location are
		// both one block lower.
		Material type = loc.add(0d, -1d, 0d).getBlock().getType();
		
		// A spot is rejected if it is a listed material, not solid, or inside any claim. Each
		// rejection recurses with a fresh random point.
		if(list.contains(type) || !type.isSolid() || isClaimLocation(loc)){
			if(i < trys){
				return getRandomLocation(i, list, center);
			} else {
				return null;
			}
		} else {
			return loc;
		}
	}
	
	private Location getRandomSafeLocation(Location center){
		List<Material> list = new ArrayList<Material>();
		// Water, lava in both states, and cactus are rejected even where a solid check alone would
		// not rule them out.
		list.add(Material.STATIONARY_WATER);
		list.add(Material.STATIONARY_LAVA);
		list.add(Material.LAVA);
		list.add(Material.WATER);
		list.add(Material.CACTUS);
		return getRandomLocation(0, list, center);
	}
	
	@SuppressWarnings("deprecation")
	public Location ejectPlayer(Player player)
	{
		Claim claim = null;

		// Each pass moves the candidate one block past the claim's lesser corner on both X and Z.
		// For example, a corner at (10, 64, 20) gives (9, 64, 19). This repeats while the new spot
		// is still inside a claim.
		Location candidateLocation = player.getLocation();

		//loop until we are outside every claim
		while (true)
		{
			//find the claim for this location
			claim = GriefPrevention.instance.dataStore.getClaimAt(candidateLocation, true, null);

			//if there's no claim here, look for a random safe spot around it and end the loop
			if (claim == null){
				// The chunk is loaded before the random search reads blocks around this point.
				candidateLocation.getChunk().load();
				return this.getRandomSafeLocation(candidateLocation);
			}

			else {
				//if there's a claim, try just outside the claim's edge as the next location
				candidateLocation = new Location(claim.getLesserBoundaryCorner().getWorld(), claim.getLesserBoundaryCorner().getBlockX() - 1, claim.getLesserBoundaryCorner().getBlockY(), claim.getLesserBoundaryCorner().getBlockZ() - 1);
			}
		}
	}

}
