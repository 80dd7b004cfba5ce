// Stand-in for GriefPrevention: the store of claims.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class DataStore {
	// (host)
	public final List<Claim> claims = new ArrayList<>();

	/**
	 * The cached claim is ignored here; GriefPrevention checks it first.
	 */
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		for (Claim claim : claims)
			if (claim.lesser.getWorld() == location.getWorld()
					&& claim.lesser.getBlockX() <= location.getBlockX() && location.getBlockX() <= claim.greater.getBlockX()
					&& claim.lesser.getBlockZ() <= location.getBlockZ() && location.getBlockZ() <= claim.greater.getBlockZ()
					&& (ignoreHeight || claim.lesser.getBlockY() <= location.getBlockY()))
				return claim;
		return null;
	}
}
