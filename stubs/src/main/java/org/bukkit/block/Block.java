// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * A Block is a Location here; in Bukkit it is not.
 */
public class Block extends Location {
	private final Material type;

	public Block(Material type, World world, int x, int y, int z) { super(world, x, y, z); this.type = type; }
	public Material getType() { return type; }
	public int getX() { return getBlockX(); }
	public int getZ() { return getBlockZ(); }
}
