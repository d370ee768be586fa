// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	RED, AQUA, BLUE, LIGHT_PURPLE;

	/**
	 * Prints as an empty string; Bukkit gives the § colour code.
	 */
	public String toString() { return ""; }
}
