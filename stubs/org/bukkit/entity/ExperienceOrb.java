// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ExperienceOrb extends Entity {
	public int experience;

	public ExperienceOrb(Location location) { super(EntityType.EXPERIENCE_ORB, location); }

	public void setExperience(int experience) {
		this.experience = experience;
		Bukkit.getServer().print("orb of " + experience + " exp");
	}
}
