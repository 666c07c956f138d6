// Stand-in for the Minecraft server.
package org.bukkit;

public class FireworkEffect {
	public enum Type { STAR, BALL_LARGE }

	public boolean flicker, trail;
	public Type type;
	public Color color, fade;

	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private final FireworkEffect effect = new FireworkEffect();

		public Builder flicker(boolean flicker) { effect.flicker = flicker; return this; }
		public Builder trail(boolean trail) { effect.trail = trail; return this; }
		public Builder with(Type type) { effect.type = type; return this; }
		/**
		 * Keeps only one color, whereas Bukkit's builder collects every color given.
		 */
		public Builder withColor(Color color) { effect.color = color; return this; }
		public Builder withFade(Color fade) { effect.fade = fade; return this; }
		public FireworkEffect build() { return effect; }
	}
}
