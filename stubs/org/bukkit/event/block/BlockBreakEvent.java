// Stand-in for the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this implements no Cancellable interface and extends Event directly.
 */
public class BlockBreakEvent extends Event {
	private final Block block;
	private final Player player;
	private int expToDrop;
	private boolean cancelled;

	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	public int getExpToDrop() { return expToDrop; }
	public void setExpToDrop(int exp) { expToDrop = exp; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
