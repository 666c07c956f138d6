// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material {
	AIR, STONE, WOOD, LOG, LEAVES, GLOWSTONE, SOUL_SAND, SIGN_POST, CHEST, SKULL, PUMPKIN, JACK_O_LANTERN,
	DIAMOND, EMERALD, REDSTONE, IRON_INGOT, CAKE
}
