/*
 * Lets a horse follow its rider when a command leads to a teleport. Any player or console command
 * marks eligible online players in list for 4 ticks. A marked player who teleports while riding a
 * vehicle recorded in map gets that vehicle moved to them and remounted. playerExit fills map each
 * time a player leaves a horse, and playerTeleport clears the entry.
 */
package me.SoldeZa;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class HorseTpWithMe extends JavaPlugin implements Listener {
	
	/**
	 * Vehicles that a player has left, keyed to that player; filled in playerExit and cleared in
	 * playerTeleport.
	 */
	private HashMap<Vehicle, Player> map = new HashMap<Vehicle, Player>();
	/**
	 * Names marked after a command; a name can appear more than once if several commands arrive
	 * within 4 ticks, and each delayed task removes one copy.
	 */
	private ArrayList<String> list = new ArrayList<String>();
		
	
	public void onEnable() {
		
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		loadConfig();
		getLogger().info("HorseTpWithMe is Enabled");
		getLogger().info("Congrats, HorseTpWithMe is working!");
		saveDefaultConfig();
		
	}
	
	 
	
	public void loadConfig(){
		// With the default false, every online player is marked with no permission check.
		getConfig().addDefault("Use-A-Permissioin", false);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	// Marks every eligible online player for a few ticks so a following teleport can bring the horse along
	@EventHandler
	public void PlayerCommand(PlayerCommandPreprocessEvent event){
		for(final Player all : Bukkit.getServer().getOnlinePlayers()){
			// When the flag is true, only holders of horsey.teleport or operators are marked.
			if(this.getConfig().getBoolean("Use-A-Permissioin") == true){
				if(all.hasPermission("horsey.teleport") || all.isOp()){
					list.add(all.getName());

					new BukkitRunnable(){
						public void run(){
							list.remove(all.getName());
						}
					}.runTaskLater(this, 4);
				}else{
					continue;
				}
			}else if(this.getConfig().getBoolean("Use-A-Permissioin") == false){
				list.add(all.getName());

				new BukkitRunnable(){
					public void run(){
						list.remove(all.getName());
						}
					}.runTaskLater(this, 4);
				}
		}
	}
	
	/**
	 * Applies the same marking to console commands, so a teleport started from the console also
	 * qualifies.
	 */
	@EventHandler
	public void PlayerCommand(ServerCommandEvent event){
		for(final Player all : Bukkit.getServer().getOnlinePlayers()){
			if(this.getConfig().getBoolean("Use-A-Permissioin") == true){
				if(all.hasPermission("horsey.teleport") || all.isOp()){
					list.add(all.getName());

					new BukkitRunnable(){
						public void run(){
							list.remove(all.getName());
						}
					}.runTaskLater(this, 4);
				}else{
					continue;
				}
			}else if(this.getConfig().getBoolean("Use-A-Permissioin") == false){
				list.add(all.getName());

				new BukkitRunnable(){
					public void run(){
						list.remove(all.getName());
						}
					}.runTaskLater(this, 4);
				}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
	public void playerTeleport(PlayerTeleportEvent event){
		if(event.getCause() == null){
			return;
		}else{
			final Player player = event.getPlayer();
			final Vehicle horse = (Vehicle) player.getVehicle();
			
			// Acts only for a player who is riding, whose vehicle is in map, and whose name is
			// still marked.
			if(player.isInsideVehicle()){
				if(map.containsKey(player.getVehicle())){
					if(list.contains(player.getName())){
						// Waits 4 ticks before moving the vehicle to the player's location and
						// remounting, and loads the chunk first so the vehicle can be placed
						// there.
						new BukkitRunnable(){
							public void run(){
								if(!player.getLocation().getChunk().isLoaded()){
									player.getLocation().getChunk().load();
								}
								horse.teleport(player.getLocation());
								horse.setPassenger(player);
							}
						}.runTaskLater(this, 4);
						// The entry is removed at once, so this vehicle needs another exit event
						// before it can follow again.
						map.remove(player.getVehicle());
						
					}else{
						return;
					}
				}
				
			}else{
				return;
			}
		}
	}
	
	@EventHandler
	public void playerExit(VehicleExitEvent event){
		if(!(event.getVehicle() instanceof Horse)){
			return;
		}else{
			if(!(event.getExited() instanceof Player)){
				return;
			}else{
				final Player player = (Player) event.getExited();
				// Each exit from a horse records it here and replaces any earlier rider of the
				// same horse.
				map.put(event.getVehicle(), player);
				if(!(map.containsKey(event.getVehicle()))){
					return;
				}
			}
		}
	}
	

}
