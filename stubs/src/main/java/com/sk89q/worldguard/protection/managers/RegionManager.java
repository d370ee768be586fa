// WorldGuard replacement.
package com.sk89q.worldguard.protection.managers;

import java.util.HashMap;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager extends HashMap<String, ProtectedRegion> {
	/**
	 * Ids match case-sensitively here; WorldGuard ignores case.
	 */
	public ProtectedRegion getRegion(String id) { return get(id); }
	public boolean hasRegion(String id) { return containsKey(id); }
	public void addRegion(ProtectedRegion region) { put(region.getId(), region); }
	public void removeRegion(String id) { remove(id); }
}
