// WorldGuard replacement.
package com.sk89q.worldguard.protection;

import java.util.HashSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ApplicableRegionSet extends HashSet<ProtectedRegion> {
	public ApplicableRegionSet getRegions() { return this; }
}
