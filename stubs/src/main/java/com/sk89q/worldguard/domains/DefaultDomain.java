// WorldGuard replacement.
package com.sk89q.worldguard.domains;

import java.util.*;

// A region's owners or members, by name or by UUID.
public class DefaultDomain extends HashSet<Object> {
	public void addPlayer(String name) { add(name); }
	public void addPlayer(UUID id) { add(id); }
	public void removePlayer(String name) { remove(name); }
}
