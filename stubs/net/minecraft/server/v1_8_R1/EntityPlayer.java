// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) { playerConnection = new PlayerConnection(name); }
}
