// Stand-in for the Minecraft server.
package org.bukkit;

public enum Color { AQUA, BLUE, PURPLE, RED }
