package com.qualabex.preclaim;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClaimItCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String command,
			String[] args) {
		Player p = (Player)sender;
		if(!p.hasPermission("preclaim.claim")) {
			p.sendMessage(ChatColor.RED + "Sorry, but you can't use preclaim.");
		}
		else if(p.hasPermission("preclaim.claim")) {
			int x1 = p.getLocation().getBlockX() + 10;
			int z1 = p.getLocation().getBlockZ() + 10;
			int x2 = p.getLocation().getBlockX() - 10;
			int z2 = p.getLocation().getBlockZ() - 10;
			p.getLocation().getWorld();
		}
		return false;
	}
}
