// Stand-in for GriefPrevention: the plug-in, which holds the claims.
package me.ryanhamshire.GriefPrevention;

public class GriefPrevention {
	public static GriefPrevention instance = new GriefPrevention();
	public DataStore dataStore = new DataStore();
}
