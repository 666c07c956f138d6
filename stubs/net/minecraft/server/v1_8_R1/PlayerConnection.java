// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class PlayerConnection {
	private final String name;
	public final List<PacketPlayOutWorldParticles> packets = new ArrayList<PacketPlayOutWorldParticles>();

	public PlayerConnection(String name) { this.name = name; }

	/**
	 * Only records and logs the packet; the real connection sends it to the client.
	 */
	public void sendPacket(PacketPlayOutWorldParticles packet) {
		packets.add(packet);
		Bukkit.getServer().print("packet " + packet + " to " + name);
	}
}
