// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	private final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> defaults) { this.defaults = defaults; }
	/**
	 * A missing or non-integer value throws here; Bukkit returns 0.
	 */
	public int getInt(String path) { return (Integer) getOrDefault(path, defaults.get(path)); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { if (copy) defaults.forEach(this::putIfAbsent); }
}
