/*
 * Plugin entry point. On enable it logs whether WorldGuard is loaded, writes the default config
 * values to disk, and registers the block-place listener and the four command executors.
 */
package com.qualabex.preclaim;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	final FileConfiguration config = this.getConfig();
	@Override
	public void onEnable() {
		Logger l = Logger.getLogger("QualaBex");
		// A missing WorldGuard only produces a log line, and enabling continues regardless.
		if(this.getServer().getPluginManager().getPlugin("WorldGuard") != null) {
			l.info("WorldGaurd detected plugin will work.");
		}
		else if(this.getServer().getPluginManager().getPlugin("WorldGuard") == null) {
			l.info("YOU NEED WorldGuard.");
		}
		// copyDefaults merges the bundled default values into the live config before saving, so
		// the file on disk gains any missing keys.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		PluginDescriptionFile pdf = this.getDescription();
		l.info(pdf.getName() + " " + "has been loaded.");
		this.getServer().getPluginManager().registerEvents(new ClaimEvents(this), this);
		// getCommand returns null for a name not declared in the plugin description, so each of
		// these four names must be declared there.
		this.getCommand("removeclaim").setExecutor(new RemoveClaimCommand());
		this.getCommand("addmember").setExecutor(new AddMemberCommand());
		this.getCommand("removemember").setExecutor(new RemoveMemberCommand());
		this.getCommand("claimit").setExecutor(new ClaimItCommand());
	}
}
