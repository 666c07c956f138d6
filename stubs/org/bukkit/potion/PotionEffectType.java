// Stand-in for the Minecraft server.
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS, HUNGER, INVISIBILITY }
