/*
 * Bukkit plugin that makes a horse follow its rider when a command teleports them. Vehicle exits
 * record which player last left each horse in a shared map. Each command puts the player's name in
 * a list for one tick. A teleport inside that tick, by a player riding a mapped vehicle, moves
 * that vehicle to them and seats them again.
 */
package me.SoldeZa;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class HorseTP3 extends JavaPlugin implements Listener {

	/**
	 * Keyed by vehicle, so a later dismount of the same horse replaces the stored player.
	 */
	private HashMap<Vehicle, Player> map = new HashMap<Vehicle, Player>();
	private ArrayList<String> list = new ArrayList<String>();
	
	
	@Override
	public void onEnable() {
		// Registers this plugin's handlers.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	
	//Remembers for one tick that the player has just run a command
	@EventHandler
	public void PlayerCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		
		list.add(player.getName());
		
		new BukkitRunnable() {
			public void run() {
				// Removes one occurrence, so each command's entry clears separately.
				list.remove(player.getName());
			};
		}.runTaskLater(this, 1);
	}
	
	
	//Brings the mapped vehicle along when a command teleports its rider
	@EventHandler
	public void playerTeleport(PlayerTeleportEvent event) {
		final Player player = event.getPlayer();
		final Vehicle horse = (Vehicle) player.getVehicle();
		
		if (!player.isInsideVehicle()) {
			return;
		}
		if (map.containsKey(player.getVehicle()) && list.contains(player.getName())) {
			
			// Runs one tick later, after the teleport has placed the player.
			new BukkitRunnable() {
				public void run() {
					horse.teleport(player.getLocation());
					horse.setPassenger(player);
				};
			}.runTaskLater(this, 1);
			// Two-argument remove drops the entry only if it still maps to this player.
			map.remove(player.getVehicle(), player);
		}
	}
	
	
	//When a player dismounts from a horse, the horse gets mapped to him
	@EventHandler
	public void playerExit(VehicleExitEvent event) {
		if (event.getVehicle() instanceof Horse && event.getExited() instanceof Player) {
			Player player = (Player) event.getExited();
			
			map.put(event.getVehicle(), player);
			
			if (map.containsKey(event.getVehicle())) {
				return;
			}
		}
	}
	
	

	
	
	

}
