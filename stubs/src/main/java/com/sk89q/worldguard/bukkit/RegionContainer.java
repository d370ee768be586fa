// WorldGuard replacement.
package com.sk89q.worldguard.bukkit;

import java.util.*;
import org.bukkit.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {
	private final Map<World, RegionManager> managers = new HashMap<>();

	/**
	 * Makes an empty manager for any world, where WorldGuard returns null when a world's region
	 * data is not loaded.
	 */
	public RegionManager get(World world) { return managers.computeIfAbsent(world, w -> new RegionManager()); }
	public RegionQuery createQuery() { return new RegionQuery(this); }
}
