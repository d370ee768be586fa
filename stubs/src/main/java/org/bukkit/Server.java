// Bukkit stand-in: the server and its console start.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

/**
 * A class here, while Bukkit's Server is an interface; this one also loads plugins and reads
 * console lines.
 */
public class Server {
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
		pluginManager.plugins.put("WorldGuard", new WorldGuardPlugin());
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public Player getPlayer(String name) { return players.get(name); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) server.run(line);
	}

	public void load(ClassLoader loader) throws Exception {
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).newInstance();
		pluginManager.plugins.put(plugin.getDescription().getName(), plugin);
		commands.putAll(plugin.getDescription().commands);
		plugin.onEnable();
	}

	/**
	 * Plugin exceptions are printed and swallowed, so tests see them only as missing messages or
	 * regions.
	 */
	public void run(String line) {
		String[] w = line.split(" ");
		boolean op = w[0].equals("op");
		Player p = players.computeIfAbsent(w[op ? 1 : 0], name -> new Player(name, new Location(world, 0, 64, 0)));
		try {
			if (op) p.op = true;
			else if (w[1].equals("place")) {
				Block block = new Block(Material.valueOf(w[2]), world, Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]));
				p.location = block;
				pluginManager.callEvent(new BlockPlaceEvent(block, p));
			} else commands.get(w[1].substring(1)).execute(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		} catch (Exception e) {
			System.out.println("Error in \"" + line + "\": " + e);
		}
	}
}
