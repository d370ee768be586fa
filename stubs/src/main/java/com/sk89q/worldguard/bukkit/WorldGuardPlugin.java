// WorldGuard replacement.
package com.sk89q.worldguard.bukkit;

public class WorldGuardPlugin implements org.bukkit.plugin.Plugin {
	private final RegionContainer container = new RegionContainer();

	public RegionContainer getRegionContainer() { return container; }
}
