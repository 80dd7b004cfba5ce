// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class Player extends Entity implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private boolean op;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOp() {
		return op;
	}

	// (host)
	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Only listed nodes count; in Bukkit an operator also has any node with no other default.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	// (host)
	public void chat(String line) {
		if (line.startsWith("/")) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerCommandPreprocessEvent(this));
			Bukkit.getServer().dispatchCommand(this, line.substring(1));
		}
	}

	@Override
	public boolean teleport(Location location) {
		return teleport(location, TeleportCause.PLUGIN);
	}

	// the event comes while the player rides
	public boolean teleport(Location location, TeleportCause cause) {
		// Unlike Bukkit's, this event cannot be cancelled.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerTeleportEvent(this, cause));
		leaveVehicle();
		return super.teleport(location);
	}
}
