// Stand-in for the Minecraft server.
package org.bukkit.block;

import org.bukkit.SkullType;

public class Skull extends BlockState {
	private SkullType type;
	private String owner;

	public void setSkullType(SkullType type) { this.type = type; }
	public void setOwner(String owner) { this.owner = owner; }
	public String getOwner() { return owner; }

	@Override
	public String toString() { return type + " skull of " + owner; }
}
