// Stand-in for the Bukkit API: chat colours, printing as the section sign and their code.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, YELLOW, GOLD;

	@Override
	public String toString() {
		return "\u00a7" + "ace6".charAt(ordinal());
	}
}
