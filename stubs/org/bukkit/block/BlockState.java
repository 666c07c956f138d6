// Stand-in for the Minecraft server.
package org.bukkit.block;

public class BlockState {
	/**
	 * Always true and writes nothing back, unlike Bukkit's update.
	 */
	public boolean update() { return true; }
	public boolean update(boolean force) { return true; }
}
