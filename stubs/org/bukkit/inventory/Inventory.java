// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<ItemStack>();
	public ItemStack helmet;

	public ItemStack getHelmet() { return helmet; }

	/**
	 * Unlike Bukkit, appends stacks unmerged, without capacity or leftovers returned.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack s : stacks) items.add(s);
	}

	public boolean contains(Material type) {
		for (ItemStack s : items) if (s.getType() == type) return true;
		return false;
	}

	/**
	 * Returns no leftovers, unlike Bukkit.
	 */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack s : stacks) {
			int left = s.amount;
			for (Iterator<ItemStack> it = items.iterator(); it.hasNext() && left > 0; ) {
				ItemStack i = it.next();
				if (i.getType() != s.getType()) continue;
				int taken = Math.min(left, i.amount);
				i.amount -= taken;
				left -= taken;
				if (i.amount == 0) it.remove();
			}
		}
	}

	@Override
	public String toString() { return items + (helmet == null ? "" : ", helmet " + helmet); }
}
