// Bukkit stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;
	public final Map<String, Command> commands = new HashMap<>();

	/**
	 * A plugin.yml with no commands section fails with NullPointerException here; Bukkit allows
	 * it.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((label, c) -> commands.put(label, new Command(c.get("usage"))));
	}

	public String getName() { return (String) yml.get("name"); }
	public String getMain() { return (String) yml.get("main"); }
}
