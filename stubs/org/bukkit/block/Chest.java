// Stand-in for the Minecraft server.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory = new Inventory();

	/**
	 * Never joins a neighbouring chest, unlike Bukkit's double chests.
	 */
	public Inventory getInventory() { return inventory; }

	@Override
	public String toString() { return inventory.toString(); }
}
