// Stand-in for the Minecraft server.
package org.bukkit.potion;

public class PotionEffect {
	public final PotionEffectType type;
	public final int duration, amplifier;

	/**
	 * Drops ambient, which Bukkit's keeps.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() { return type + " for " + duration + " ticks, level " + amplifier; }
}
