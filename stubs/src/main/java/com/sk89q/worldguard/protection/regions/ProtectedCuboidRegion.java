// WorldGuard replacement.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;

public class ProtectedCuboidRegion extends ProtectedRegion {
	private final BlockVector a, b;

	public ProtectedCuboidRegion(String id, BlockVector a, BlockVector b) { super(id); this.a = a; this.b = b; }
	public boolean contains(int x, int y, int z) {
		return between(x, a.x, b.x) && between(y, a.y, b.y) && between(z, a.z, b.z);
	}

	private static boolean between(int v, int p, int q) { return Math.min(p, q) <= v && v <= Math.max(p, q); }
}
