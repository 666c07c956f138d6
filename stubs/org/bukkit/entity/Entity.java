// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final Location location;
	public int fireTicks;
	public Vector velocity;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public String getName() { return type.name(); }
	/**
	 * Only stored; nothing moves the entity, unlike Bukkit.
	 */
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		Bukkit.getServer().print(getName() + " burns for " + ticks + " ticks");
	}
}
