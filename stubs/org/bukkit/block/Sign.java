// Stand-in for the Minecraft server.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines = { "", "", "", "" };

	public void setLine(int index, String line) { lines[index] = line; }
	public String getLine(int index) { return lines[index]; }

	@Override
	public String toString() { return String.join(" / ", lines); }
}
