/*
 * Tests the plugin named in plugin.yml by loading it into a Server and driving it with Bukkit
 * events, commands and scheduler ticks. Each test starts from enable(), which builds a fresh
 * Server and World, loads the plugin and places alice at 0 64 0 and bob at 5 64 5. Results are
 * read back from what the server records: console lines, each player's messages, potion effects
 * and particle packets, the world's drops and spawned entities, and block types and states. Some
 * of the plugin's behaviour is chance-based, so several tests repeat an action many times until it
 * shows up.
 */
package me.obdevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R1.EnumParticle;
import net.minecraft.server.v1_8_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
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
import org.junit.Before;
import org.junit.Test;

public class PluginTest {
	private Server server;
	private World world;
	private Player alice, bob;

	@Before
	public void enable() throws Exception {
		server = new Server();
		world = server.world;
		server.loadPlugin();
		alice = server.join("alice", new Location(world, 0, 64, 0));
		bob = server.join("bob", new Location(world, 5, 64, 5));
	}

	private void call(Event event) { server.getPluginManager().callEvent(event); }

	/**
	 * Fires a break event; when the block came back as a pumpkin, it restores the old type and
	 * fires again, so the returned event comes from a break the plugin handled normally. Unlike a
	 * real break, the block is left in place, so a second call meets the same type. Tests rely on
	 * that to show that a reward or a curse is given only once.
	 */
	private BlockBreakEvent breakBlock(Block b, Player p) {
		Material type = b.getType();
		BlockBreakEvent e = new BlockBreakEvent(b, p);
		call(e);
		if (b.getType() != Material.PUMPKIN) return e;
		b.setType(type); // the scare turned it into a pumpkin first: break it again
		return breakBlock(b, p);
	}

	/**
	 * Sums stack amounts, not stacks: a stack of 3 diamonds and a stack of 1 diamond count as 4.
	 */
	private int count(List<ItemStack> items, Material type) {
		int n = 0;
		for (ItemStack i : items) if (i.getType() == type) n += i.amount;
		return n;
	}

	/**
	 * Counts spawned entities only; items from dropItemNaturally go to world.drops and never
	 * appear here.
	 */
	private int count(EntityType type) {
		int n = 0;
		for (Entity e : world.entities) if (e.getType() == type) n++;
		return n;
	}

	/**
	 * Counts one kind of particle packet recorded on the player's connection; the cast works
	 * because join creates CraftPlayer instances.
	 */
	private int packets(Player p, EnumParticle particle) {
		int n = 0;
		for (PacketPlayOutWorldParticles packet : ((CraftPlayer) p).getHandle().playerConnection.packets) if (packet.particle == particle) n++;
		return n;
	}

	@Test
	public void enablePrintsTheBannerOnce() {
		assertEquals(1, Collections.frequency(server.console, "The Unoffical Halloween update has succesfully loaded"));
	}

	@Test
	public void deathLeavesAGraveWithTheItemsInItsChest() {
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND, 3), new ItemStack(Material.CAKE));
		// The drops list is a copy, so the plugin can empty it (checked at the end) while alice's
		// inventory is left as it is.
		PlayerDeathEvent death = new PlayerDeathEvent(alice, new ArrayList<ItemStack>(alice.getInventory().items));
		call(death);
		// The grave's sign stands at the death location, 0 64 0, and its fourth line is today's
		// date as dd/MM/yyyy.
		Sign sign = (Sign) world.getBlockAt(0, 64, 0).getState();
		assertEquals(Arrays.asList("R.I.P", "Here lies...", "alice", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date())),
				Arrays.asList(sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3)));
		assertEquals(Material.SOUL_SAND, world.getBlockAt(0, 63, 0).getType());
		// Chests are expected side by side at 0 62 -1 and 0 62 0, under the soul sand; the items
		// are read from the one at 0 62 0.
		assertEquals(Material.CHEST, world.getBlockAt(0, 62, -1).getType());
		List<ItemStack> chest = ((Chest) world.getBlockAt(0, 62, 0).getState()).getInventory().items;
		assertEquals(3, count(chest, Material.DIAMOND));
		assertEquals(1, count(chest, Material.CAKE));
		assertTrue(death.getDrops().isEmpty());
	}

	@Test
	public void onlyTheGravesSoulSandCursesAndOnlyOnce() {
		// A death with no items still builds the grave whose soul sand is at 0 63 0.
		call(new PlayerDeathEvent(alice, new ArrayList<ItemStack>()));
		breakBlock(world.getBlockAt(0, 63, 0), bob);
		// Breaking it gives bob three potion effects and a lightning strike at his position, which
		// World logs as "lightning at 5 64 5".
		assertEquals(3, bob.effects.size());
		assertTrue(server.console.contains("lightning at 5 64 5"));
		// The block is still soul sand, so this second break checks that the curse does not
		// repeat. A soul sand block that no grave made must not curse either.
		breakBlock(world.getBlockAt(0, 63, 0), bob);
		Block other = world.getBlockAt(20, 63, 20);
		other.setType(Material.SOUL_SAND);
		breakBlock(other, alice);
		assertEquals(3, bob.effects.size());
		assertTrue(alice.effects.isEmpty());
	}

	/**
	 * Fires up to 100000 move events until the plugin broadcasts that it has hidden a block, then
	 * finds the block from the last console line of the form "block x y z TYPE" that Block.setType
	 * logged for that material. A decoy of the same material is placed afterwards, so its line is
	 * not picked. Breaking the decoy must give no experience and no drops, which shows that only
	 * the hidden block pays out.
	 */
	private Block hunt(Material hidden, String broadcast) {
		for (int i = 0; i < 100000 && !alice.messages.contains(broadcast); i++) call(new PlayerMoveEvent());
		assertTrue(alice.messages.contains(broadcast));
		String[] at = null;
		// For example, "block 12 70 4 SKULL" splits into at[1..3] = 12, 70, 4; the loop keeps the
		// last match, so the most recently placed block of that type wins.
		for (String line : server.console) if (line.matches("block \\d+ \\d+ \\d+ " + hidden)) at = line.split(" ");
		Block b = world.getBlockAt(Integer.parseInt(at[1]), Integer.parseInt(at[2]), Integer.parseInt(at[3]));
		Block other = world.getBlockAt(-9, 70, -9);
		other.setType(hidden);
		assertEquals(0, breakBlock(other, bob).getExpToDrop());
		assertTrue(world.drops.isEmpty());
		return b;
	}

	@Test
	public void aHiddenPumpkinRewardsItsFinder() {
		Block pumpkin = hunt(Material.JACK_O_LANTERN, "[Pumpkin Hunt]: Another pumpkin has been hidden!");
		// The first break pays 600 experience; the break at the end pays 0, so only the first
		// finder is rewarded.
		assertEquals(600, breakBlock(pumpkin, bob).getExpToDrop());
		assertTrue(alice.messages.contains("[Pumpkin Hunt]: bob has found a pumpkin!"));
		// The explosion packet reaches alice, who did not find the pumpkin, so it goes out to
		// other players too.
		assertEquals(1, packets(alice, EnumParticle.EXPLOSION_HUGE));
		int diamonds = count(world.drops, Material.DIAMOND);
		assertTrue(diamonds >= 10 && diamonds <= 19);
		assertEquals(0, breakBlock(pumpkin, bob).getExpToDrop());
	}

	@Test
	public void aHiddenPresentRewardsItsFinder() {
		Block present = hunt(Material.SKULL, "[Presents]: Another Present has been hidden!");
		assertEquals("CruXXx", ((Skull) present.getState()).getOwner());
		assertEquals(800, breakBlock(present, bob).getExpToDrop());
		assertTrue(alice.messages.contains("[Presents]: bob has found a present!"));
		assertEquals(1, packets(alice, EnumParticle.CRIT));
		// The diamond total counts the reward rounds: 12 diamonds means there must be 12 emeralds
		// and 36 redstone.
		int rounds = count(world.drops, Material.DIAMOND);
		assertTrue(rounds >= 10 && rounds <= 19);
		assertEquals(rounds, count(world.drops, Material.EMERALD));
		assertEquals(3 * rounds, count(world.drops, Material.REDSTONE));
		assertEquals(0, breakBlock(present, bob).getExpToDrop());
	}

	@Test
	public void aPumpkinHelmetSoftensBlowsButNotArrows() {
		// Only the victim's helmet matters. Alice wears a pumpkin, so bob's blow of 8 drops to 3
		// and sets bob on fire for 100 ticks. An arrow at her keeps its 8, and alice hitting bob,
		// who wears no helmet, also keeps 8.
		alice.getInventory().helmet = new ItemStack(Material.PUMPKIN);
		EntityDamageByEntityEvent blow = new EntityDamageByEntityEvent(bob, alice, 8);
		call(blow);
		assertEquals(3, blow.getDamage(), 0);
		assertEquals(100, bob.fireTicks);
		EntityDamageByEntityEvent arrow = new EntityDamageByEntityEvent(new Projectile(EntityType.ARROW, bob.getLocation(), bob), alice, 8);
		call(arrow);
		assertEquals(8, arrow.getDamage(), 0);
		EntityDamageByEntityEvent bare = new EntityDamageByEntityEvent(alice, bob, 8);
		call(bare);
		assertEquals(8, bare.getDamage(), 0);
	}

	@Test
	public void brokenBlocksSometimesTurnIntoPumpkinsButNotPlanksOrLeaves() {
		Block b = world.getBlockAt(3, 3, 3);
		// Planks and leaves must never become pumpkins in 2000 breaks each; the type is reset
		// before every break so that each break starts from the same block.
		for (Material type : new Material[] { Material.WOOD, Material.LEAVES }) {
			for (int i = 0; i < 2000; i++) {
				b.setType(type);
				call(new BlockBreakEvent(b, bob));
				assertEquals(type, b.getType());
			}
		}
		// Stone must become a pumpkin within 5000 breaks; the loop stops as soon as it does.
		for (int i = 0; i < 5000 && b.getType() != Material.PUMPKIN; i++) {
			b.setType(Material.STONE);
			call(new BlockBreakEvent(b, bob));
		}
		assertEquals(Material.PUMPKIN, b.getType());
	}

	@Test
	public void aSnowmansSnowballDealsTwo() {
		Location at = bob.getLocation();
		// Only a snowball whose shooter is a Snowman is cut from 9 to 2 damage; the same snowball
		// thrown by alice keeps its 9.
		EntityDamageByEntityEvent snowball = new EntityDamageByEntityEvent(new Projectile(EntityType.SNOWBALL, at, new Snowman(at)), bob, 9);
		call(snowball);
		assertEquals(2, snowball.getDamage(), 0);
		EntityDamageByEntityEvent other = new EntityDamageByEntityEvent(new Projectile(EntityType.SNOWBALL, at, alice), bob, 9);
		call(other);
		assertEquals(9, other.getDamage(), 0);
	}

	@Test
	public void aGiftCostsADiamondAndArrivesTwice() {
		// Bob gets two diamonds so that the check below can show exactly one is taken.
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND, 2));
		server.dispatchCommand(bob, "gift alice");
		assertEquals(1, count(bob.getInventory().items, Material.DIAMOND));
		assertTrue(bob.messages.contains("Succesfully sent alice a present!"));
		assertTrue(alice.messages.contains("bob has send you a present! Enjoy the party!"));
		// The first delivery spawns 10 fireworks and drops cakes, iron ingots and redstone in a
		// 1:1:3 ratio, with at least 10 cakes.
		assertEquals(10, count(EntityType.FIREWORK));
		int cakes = count(world.drops, Material.CAKE);
		assertEquals(cakes, count(world.drops, Material.IRON_INGOT));
		assertTrue(cakes >= 10 && count(world.drops, Material.REDSTONE) == 3 * cakes);
		// After 50 ticks a second delivery has come through the scheduler, adding at least 10 more
		// cakes and more fireworks.
		server.getScheduler().tick(50);
		assertTrue(count(world.drops, Material.CAKE) >= cakes + 10);
		assertTrue(count(EntityType.FIREWORK) > 10);
	}

	@Test
	public void aMistakenGiftChangesNothing() {
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND));
		// With no target the command returns false and sends bob nothing. The two bad targets
		// below each send him one message, and none of the three takes his diamond.
		assertFalse(server.dispatchCommand(bob, "gift"));
		server.dispatchCommand(bob, "gift carl");
		server.dispatchCommand(bob, "gift bob");
		assertEquals(Arrays.asList("carl was not found.", "You can't gift youself!"), bob.messages);
		assertEquals(1, count(bob.getInventory().items, Material.DIAMOND));
		// The console's gift and alice's gift without a diamond send alice only the cost message,
		// and nothing is dropped or spawned.
		server.dispatchCommand(server.getConsoleSender(), "gift alice");
		server.dispatchCommand(alice, "gift bob");
		assertEquals(Collections.singletonList("Sending a gift costs one diamond."), alice.messages);
		assertTrue(world.drops.isEmpty() && world.entities.isEmpty());
	}

	/**
	 * Builds the shape the plugin accepts as a Christmas tree: logs at 1 1 1 and 1 2 1, glowstone
	 * at 1 3 1, and leaves above the glowstone and on its four sides at y 3. Returns the bottom
	 * log, which is the block that gets right-clicked.
	 */
	private Block tree() {
		world.getBlockAt(1, 1, 1).setType(Material.LOG);
		world.getBlockAt(1, 2, 1).setType(Material.LOG);
		world.getBlockAt(1, 3, 1).setType(Material.GLOWSTONE);
		for (int[] d : new int[][] { { 0, 4, 0 }, { 1, 3, 0 }, { -1, 3, 0 }, { 0, 3, 1 }, { 0, 3, -1 } })
			world.getBlockAt(1 + d[0], d[1], 1 + d[2]).setType(Material.LEAVES);
		return world.getBlockAt(1, 1, 1);
	}

	/**
	 * Finds skulls in the columns x 1..5 and z 1..5, from y 0 to 4, where the tests look for
	 * Santa's presents.
	 */
	private List<Block> presents() {
		List<Block> found = new ArrayList<Block>();
		for (int x = 1; x <= 5; x++)
			for (int z = 1; z <= 5; z++)
				for (int y = 0; y <= 4; y++) if (world.getBlockAt(x, y, z).getType() == Material.SKULL) found.add(world.getBlockAt(x, y, z));
		return found;
	}

	@Test
	public void aChristmasTreeSparklesUntilSantaBringsPresents() {
		Block log = tree();
		call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, log));
		assertTrue(alice.messages.get(0).startsWith("You have constructed a Christmas tree!"));
		server.getScheduler().tick(8);
		// After 8 ticks bob has two CRIT_MAGIC packets and alice two CRIT packets, so the sparkle
		// reaches players other than the builder.
		assertEquals(2, packets(bob, EnumParticle.CRIT_MAGIC));
		assertEquals(2, packets(alice, EnumParticle.CRIT));
		// A second click on a tree that is already built only sends the carol line.
		call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, log));
		assertEquals("Oh Christmas tree, oh Christmas tree... etc.", alice.messages.get(1));
		// Within 2000 ticks Santa greets the builder and leaves skull presents owned by CruXXx.
		server.getScheduler().tick(2000);
		assertEquals("[Santa]: Ho ho ho! Merry Christmas alice!", alice.messages.get(2));
		assertFalse(presents().isEmpty());
		for (Block b : presents()) assertEquals("CruXXx", ((Skull) b.getState()).getOwner());
		// Once the presents have arrived the sparkle stops: 8 more ticks add no CRIT packets for
		// bob.
		int sparkles = packets(bob, EnumParticle.CRIT);
		server.getScheduler().tick(8);
		assertEquals(sparkles, packets(bob, EnumParticle.CRIT));
	}

	@Test
	public void anIncompleteTreeDoesNothing() {
		Block log = tree();
		// Removing the side leaf at 1 3 0 breaks the shape, so there is no message and no present
		// even after 2000 ticks.
		world.getBlockAt(1, 3, 0).setType(Material.AIR);
		call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, log));
		server.getScheduler().tick(2000);
		assertTrue(alice.messages.isEmpty());
		assertTrue(presents().isEmpty());
	}

	@Test
	public void aTreePresentIsPickedUp() {
		call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, tree()));
		server.getScheduler().tick(2000);
		Block present = presents().get(0);
		// The plugin cancels the break and clears the block itself; breakBlock returns at once
		// because the block became air, not a pumpkin.
		assertTrue(breakBlock(present, bob).isCancelled());
		assertEquals(Material.AIR, present.getType());
		assertEquals(3, count(EntityType.EXPERIENCE_ORB));
		// Casting every entity to ExperienceOrb also proves that the three orbs, worth 100 each,
		// are the only things spawned.
		for (Entity e : world.entities) assertEquals(100, ((ExperienceOrb) e).experience);
		assertTrue(bob.messages.contains("You picked up a present!"));
	}
}
