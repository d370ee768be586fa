/*
 * Removes a named online player from the members of the sender's claim. The claim is found by the
 * sender's name in the sender's current world. The checks run in order: an argument is present,
 * the sender has permission, the target is online, and a claim exists. Each failed check replies
 * to the sender, and processing stops at that point.
 */
package com.qualabex.preclaim;

import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class RemoveMemberCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String command,
			String[] args) {
		Player p = (Player)sender;
		// The argument check comes before the permission check, so a sender without permission who
		// gives no argument sees this message.
		if(args.length == 0) {
			p.sendMessage(ChatColor.RED + "You must provide an online player.");
			return true;
		}
		if(!p.hasPermission("preclaim.removemember")) {
			p.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
		}
		else if(p.hasPermission("preclaim.removemember")) {
			// Unlike the add command, an offline or unknown target gets an explicit reply here.
			Player ap = Bukkit.getPlayer(args[0]);
			if(ap == null) {
				p.sendMessage(ChatColor.RED + "You must provide an online player.");
				return true;
			}
			World world = p.getLocation().getWorld();
			RegionContainer container = getWorldGuard().getRegionContainer();
			RegionManager regions = container.get(world);
			String id = p.getName();
			ProtectedRegion region = regions.getRegion(id);
			if(region == null) {
				p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.RED + "You do not have a claim.");
				return true;
			}
			// Removal is by name, matching how the add command stores members. A name that is not
			// a member leaves the set unchanged, and the sender still gets the success message.
			region.getMembers().removePlayer(ap.getName());
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.BLUE + "PreClaim" + ChatColor.AQUA + "] " + ChatColor.LIGHT_PURPLE + ap.getName() + " has been removed from your claim.");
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
