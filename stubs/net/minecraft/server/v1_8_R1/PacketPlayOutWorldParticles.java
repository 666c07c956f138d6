// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutWorldParticles {
	public final EnumParticle particle;
	private final float x, y, z;
	private final int count;

	/**
	 * Ignores far, offsets, speed and data, which the real packet keeps.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z,
			float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	@Override
	public String toString() { return count + " " + particle + " at " + (int) x + " " + (int) y + " " + (int) z; }
}
