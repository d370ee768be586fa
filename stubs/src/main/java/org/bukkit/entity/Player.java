// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final UUID id = UUID.randomUUID();
	public Location location;
	public boolean op;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) { this.name = name; this.location = location; }
	public String getName() { return name; }
	public UUID getUniqueId() { return id; }
	public Location getLocation() { return location; }
	/**
	 * Every permission follows op status; Bukkit also honours granted permissions and defaults
	 * that are true for non-ops.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Server getServer() { return Bukkit.getServer(); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}
}
