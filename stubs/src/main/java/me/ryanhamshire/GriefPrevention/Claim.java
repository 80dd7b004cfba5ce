// Stand-in for GriefPrevention: a claimed box of land; one with no owner is an admin claim.
package me.ryanhamshire.GriefPrevention;

import java.util.UUID;

import org.bukkit.Location;

public class Claim {
	public UUID ownerID;
	final Location lesser, greater;

	// (host)
	public Claim(Location lesser, Location greater, UUID ownerID) {
		this.lesser = lesser.clone();
		this.greater = greater.clone();
		this.ownerID = ownerID;
	}

	public boolean isAdminClaim() {
		return ownerID == null;
	}

	public Location getLesserBoundaryCorner() {
		return lesser.clone();
	}
}
