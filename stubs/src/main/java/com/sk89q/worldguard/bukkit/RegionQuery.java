// WorldGuard replacement.
package com.sk89q.worldguard.bukkit;

import java.util.stream.Collectors;
import org.bukkit.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

public class RegionQuery {
	private final RegionContainer container;

	RegionQuery(RegionContainer container) { this.container = container; }

	public ApplicableRegionSet getApplicableRegions(Location l) {
		return container.get(l.getWorld()).values().stream().filter(r -> r.contains(l.getBlockX(), l.getBlockY(), l.getBlockZ()))
				.collect(Collectors.toCollection(ApplicableRegionSet::new));
	}
}
