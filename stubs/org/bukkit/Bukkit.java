// Stand-in for the Minecraft server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	private static Server server;

	/**
	 * Overwrites any server already set, whereas Bukkit's setServer throws once one is set.
	 */
	public static void setServer(Server s) { server = s; }
	public static Server getServer() { return server; }
	public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static Player[] getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static Player[] getOfflinePlayers() { return server.getOfflinePlayers(); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
}
