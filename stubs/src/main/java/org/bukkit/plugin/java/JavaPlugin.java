// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File file = new File("plugins/" + description.getName() + "/config.yml");
	private FileConfiguration config;

	public abstract void onEnable();
	public PluginDescriptionFile getDescription() { return description; }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return description.commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			if (file.exists()) try (Reader in = new FileReader(file)) {
				config.putAll(new Yaml().load(in));
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return config;
	}

	/**
	 * Writes the cached field, so getConfig must run first; Bukkit's saveConfig loads the config
	 * itself.
	 */
	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			out.write(new Yaml().dumpAsMap(config));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
