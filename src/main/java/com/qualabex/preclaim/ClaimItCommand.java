/*
 * Creates a claim for a permitted sender straight away, without the corner overlap test or the
 * existing-claim test that the plate listener applies. The claim is a 21-by-21 column centred on
 * the sender's block position, spanning heights 0 to 255. It is named after the sender and owned
 * by the sender's UUID.
 */
package com.qualabex.preclaim;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ClaimItCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String command,
			String[] args) {
		Player p = (Player)sender;
		if(!p.hasPermission("preclaim.claim")) {
			p.sendMessage(ChatColor.RED + "Sorry, but you can't use preclaim.");
		}
		else if(p.hasPermission("preclaim.claim")) {
			// The offset is fixed at 10, not read from config. Example: standing at x=5, z=5 gives
			// corners (15, 15) and (-5, -5).
			int x1 = p.getLocation().getBlockX() + 10;
			int z1 = p.getLocation().getBlockZ() + 10;
			int x2 = p.getLocation().getBlockX() - 10;
			int z2 = p.getLocation().getBlockZ() - 10;
			World world = p.getLocation().getWorld();
			RegionContainer container = getWorldGuard().getRegionContainer();
			RegionManager regions = container.get(world);
			// The id is the sender's name, which is the same key that the remove and member
			// commands look up.
			ProtectedCuboidRegion region = new ProtectedCuboidRegion(p.getName(), new BlockVector(x1, 0, z1), new BlockVector(x2, 255, z2));
			region.getOwners().addPlayer(p.getUniqueId());
			regions.addRegion(region);
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "]" + ChatColor.LIGHT_PURPLE + " Claim created.");
		}
		// Every path returns true, so Bukkit never prints usage text.
		return true;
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
