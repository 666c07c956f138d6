// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	public final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) blocks.put(key, new Block(this, x, y, z));
		return blocks.get(key);
	}

	public Block getHighestBlockAt(Location l) {
		int y = 255;
		while (y > 0 && getBlockAt(l.getBlockX(), y, l.getBlockZ()).getType() == Material.AIR) y--;
		return getBlockAt(l.getBlockX(), y, l.getBlockZ());
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("sound " + sound + " at " + l);
	}

	public void playEffect(Location l, Effect effect, int data) {
		Bukkit.getServer().print("effect " + effect + " at " + l);
	}

	/**
	 * Only logs; Bukkit's lightning can damage and ignite.
	 */
	public void strikeLightning(Location l) {
		Bukkit.getServer().print("lightning at " + l);
	}

	/**
	 * Only records the stack; Bukkit spawns an item entity, and this returned one never enters
	 * entities.
	 */
	public Entity dropItemNaturally(Location l, ItemStack item) {
		drops.add(item);
		Bukkit.getServer().print("drop " + item + " at " + l);
		return new Entity(EntityType.DROPPED_ITEM, l.clone());
	}

	public <T extends Entity> T spawn(Location l, Class<T> type) {
		try {
			T entity = type.getConstructor(Location.class).newInstance(l.clone());
			entities.add(entity);
			Bukkit.getServer().print("spawn " + entity.getType() + " at " + l);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
