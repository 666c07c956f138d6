// Stand-in for the Minecraft server.
package org.bukkit;

public enum ChatColor {
	GREEN, GOLD, RED, DARK_PURPLE, BOLD, RESET;

	/**
	 * Gives an empty string; Bukkit's ChatColor gives its formatting code.
	 */
	@Override
	public String toString() { return ""; }
}
