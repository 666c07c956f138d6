// Stand-in for the Minecraft server.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private BlockState state;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y + face.y, z + face.z); }
	public Material getType() { return type; }
	/**
	 * Returns the live state, so edits apply without update(); Bukkit returns a snapshot.
	 */
	public BlockState getState() { return state; }

	public void setType(Material type) {
		this.type = type;
		state = type == Material.SIGN_POST ? new Sign() : type == Material.CHEST ? new Chest() : type == Material.SKULL ? new Skull() : null;
		Bukkit.getServer().print("block " + getLocation() + " " + type);
	}
}
