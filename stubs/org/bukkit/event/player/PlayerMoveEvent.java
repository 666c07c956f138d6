// Stand-in for the Minecraft server.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Carries no player or locations, unlike Bukkit's move event.
 */
public class PlayerMoveEvent extends Event {
}
