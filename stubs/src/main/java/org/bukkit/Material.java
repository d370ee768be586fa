// Bukkit stand-in.
package org.bukkit;

public enum Material { GOLD_PLATE, STONE }
