/*
 * Deletes the sender's claim after a permission check. The claim is the region named after the
 * sender in the sender's current world. Only that world's region manager is queried, so a claim in
 * another world is left alone.
 */
package com.qualabex.preclaim;

import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class RemoveClaimCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String command,
			String[] args) {
		Player p = (Player)sender;
		if(!p.hasPermission("preclaim.remove")) {
			p.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
		}
		else if(p.hasPermission("preclaim.remove")) {
			World world = p.getLocation().getWorld();
			RegionContainer container = getWorldGuard().getRegionContainer();
			RegionManager regions = container.get(world);
			String id = p.getName();
			// Checking first gives a player without a claim in this world a distinct reply.
			if(!regions.hasRegion(id)) {
				p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.RED + "You do not have a claim.");
				return true;
			}
			// Removal goes by id alone, and the region's owners and members are removed with it.
			regions.removeRegion(id);
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.LIGHT_PURPLE + "Your claim has been removed.");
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
