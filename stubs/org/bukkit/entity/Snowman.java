// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowman extends Entity {
	public Snowman(Location location) { super(EntityType.SNOWMAN, location); }
}
