// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory();
	public final List<String> messages = new ArrayList<String>();
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public Inventory getInventory() { return inventory; }

	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print("to " + name + ": " + message);
	}

	/**
	 * Appends repeats of the same type, whereas Bukkit keeps one effect per type.
	 */
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		Bukkit.getServer().print(name + " gets " + effect);
	}
}
