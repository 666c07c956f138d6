// Stand-in for the Minecraft server: its start.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowman;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Main {
	private static Server server;

	/**
	 * Unlike CraftBukkit's Main, which starts a Minecraft server, this reads one action per line
	 * from standard input, such as "hit arrow alice 8", and drives the Server directly with
	 * events, commands and ticks. A line that fails is reported, and reading goes on.
	 */
	public static void main(String[] args) throws Exception {
		server = new Server();
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				act(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("can't do '" + line + "': " + e);
			}
		}
	}

	private static void act(String[] a) {
		switch (a[0]) {
		case "join": server.join(a[1], new Location(server.world, num(a[2]), num(a[3]), num(a[4]))); break;
		case "set": block(a, 1).setType(Material.valueOf(a[4])); break;
		case "give": player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2]), a.length > 3 ? num(a[3]) : 1)); break;
		case "wear": player(a[1]).getInventory().helmet = new ItemStack(Material.valueOf(a[2])); break;
		case "move":
			for (int i = a.length > 2 ? num(a[2]) : 1; i > 0; i--) call(new PlayerMoveEvent());
			break;
		case "break":
			Block b = block(a, 2);
			BlockBreakEvent broken = new BlockBreakEvent(b, player(a[1]));
			call(broken);
			server.print("broke " + b.getType() + ", exp to drop " + broken.getExpToDrop() + ", cancelled " + broken.isCancelled());
			if (!broken.isCancelled()) b.setType(Material.AIR);
			break;
		case "click": call(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, block(a, 2))); break;
		case "die":
			Player dead = player(a[1]);
			List<ItemStack> drops = new ArrayList<ItemStack>(dead.getInventory().items);
			dead.getInventory().items.clear();
			call(new PlayerDeathEvent(dead, drops));
			server.print("drops left: " + drops);
			break;
		case "hit":
			Player target = player(a[2]);
			Location at = target.getLocation();
			Entity damager = a[1].equals("arrow") ? new Projectile(EntityType.ARROW, at, null)
					: a[1].equals("snowman") ? new Projectile(EntityType.SNOWBALL, at, new Snowman(at)) : player(a[1]);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(damager, target, Double.parseDouble(a[3]));
			call(hit);
			server.print("damage dealt: " + hit.getDamage());
			break;
		case "cmd": server.dispatchCommand(player(a[1]), String.join(" ", Arrays.copyOfRange(a, 2, a.length))); break;
		case "tick": server.getScheduler().tick(num(a[1])); break;
		case "look":
			Block l = block(a, 1);
			server.print(l.getType() + (l.getState() == null ? "" : ": " + l.getState()));
			break;
		case "inv":
			Player p = player(a[1]);
			server.print(p.getName() + ": " + p.getInventory() + ", effects " + p.effects);
			break;
		default: throw new IllegalArgumentException("unknown action");
		}
	}

	private static void call(Event event) { server.getPluginManager().callEvent(event); }

	private static int num(String s) { return Integer.parseInt(s); }

	private static Block block(String[] a, int i) { return server.world.getBlockAt(num(a[i]), num(a[i + 1]), num(a[i + 2])); }

	private static Player player(String name) {
		Player p = server.getPlayerExact(name);
		if (p == null) throw new IllegalArgumentException("no player " + name);
		return p;
	}
}
