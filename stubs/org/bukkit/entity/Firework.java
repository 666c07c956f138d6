// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) { super(EntityType.FIREWORK, location); }

	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public FireworkMeta getFireworkMeta() { return meta; }
	public void setFireworkMeta(FireworkMeta meta) { this.meta = meta; }
}
