/*
 * Turns a placed gold pressure plate into a square WorldGuard claim centred on that block. The
 * square's half-width comes from the configured radius, and the claim spans heights 0 to 255.
 * Before creating the claim, the square's four corners at height 0 are tested against existing
 * regions. The region is named after the player, so each player can hold only one such claim per
 * world. The plugin reference supplies the configuration, and WorldGuard is looked up again on
 * each qualifying placement.
 */
package com.qualabex.preclaim;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.bukkit.RegionQuery;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class ClaimEvents implements Listener {
	
	/**
	 * Supplies getConfig for the radius. It is set once, through the constructor called from Main.
	 */
	public Main plugin;
	
	public ClaimEvents(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Only gold pressure plates start a claim. The placement event is never cancelled, so the
		// plate stays placed whatever the outcome.
		if(e.getBlockPlaced().getType() == Material.GOLD_PLATE) {
			if(!p.hasPermission("preclaim.create")) {
				p.sendMessage(ChatColor.RED + "You do not have permissions to create a claim.");
			}
			else if(p.hasPermission("preclaim.create")) {
				// Example: a plate at x=100, z=-50 with radius 10 gives x1=110, z1=-40, x2=90,
				// z2=-60, a 21-by-21 block square. If the key is absent and has no default, getInt
				// yields 0 and the claim is a single column.
				int radius = plugin.getConfig().getInt("radius");
				int x1 = e.getBlock().getX() + radius;
				int z1 = e.getBlock().getZ() + radius;
				int x2 = e.getBlock().getX() - radius;
				int z2 = e.getBlock().getZ() - radius;
				World world = e.getBlock().getWorld();
				// min receives the positive-offset corner and max the negative one. The cuboid
				// region is built from both points, taking the bounds on each axis.
				BlockVector min = new BlockVector(x1, 0, z1);
				BlockVector max = new BlockVector(x2, 255, z2);
				String name = e.getPlayer().getName();
				RegionContainer container = getWorldGuard().getRegionContainer();
				RegionManager regions = container.get(world);
				// These four corners of the square, all at y=0, are the only points tested for
				// overlap.
				Location loc = new Location(world, x1, 0, z1);
				Location loc1 = new Location(world, x2, 0, z2);
				Location loc2 = new Location(world, x1, 0, z2);
				Location loc3 = new Location(world, x2, 0, z1);
				// Refuse the claim if any of the sampled points already lies in a region
				RegionQuery query = container.createQuery();
				ApplicableRegionSet set = query.getApplicableRegions(loc);
				ApplicableRegionSet set1 = query.getApplicableRegions(loc1);
				ApplicableRegionSet set2 = query.getApplicableRegions(loc2);
				ApplicableRegionSet set3 = query.getApplicableRegions(loc3);
				int size = set.getRegions().size();
				int size1 = set1.getRegions().size();
				int size2 = set2.getRegions().size();
				int size3 = set3.getRegions().size();
				if(size > 0 || size1 > 0 || size2 > 0 || size3 > 0) {
					p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.RED + "Cannot create claim.");
				}
				else if(size == 0 || size1 == 0 || size2 == 0 || size3 == 0) {
					// The region id is the player's name, so an existing region with that id in
					// this world blocks a second claim.
					if(regions.hasRegion(name)) {
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.LIGHT_PURPLE + "You already have a claim, sorry.");
					}
					else if(!regions.hasRegion(name)) {
						ProtectedCuboidRegion region = new ProtectedCuboidRegion(name, min, max);
						// The owner is stored by UUID, while the member commands store players by
						// name.
						region.getOwners().addPlayer(e.getPlayer().getUniqueId());
						// Adding the region to this world's manager is the step that makes the
						// claim active.
						regions.addRegion(region);
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "]" + ChatColor.LIGHT_PURPLE + " Claim created.");
					}
				}
			}
		}
	}
	/**
	 * Returns null when WorldGuard is not loaded or is not a WorldGuardPlugin instance.
	 */
	private WorldGuardPlugin getWorldGuard() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
		if((plugin == null) || (!(plugin instanceof WorldGuardPlugin))) {
			return null;
		}
		return (WorldGuardPlugin) plugin;
	}
	
}
