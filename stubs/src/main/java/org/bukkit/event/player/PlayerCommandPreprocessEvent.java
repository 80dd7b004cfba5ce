// Stand-in for the Bukkit API: a player is about to run a command.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent {
	private final Player player;

	public PlayerCommandPreprocessEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
