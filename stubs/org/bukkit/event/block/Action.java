// Stand-in for the Minecraft server.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK }
