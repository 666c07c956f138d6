/*
 * Adds Halloween and Christmas events to a Bukkit server through one class that is both the plugin
 * and its event listener. Handlers that create special blocks (death graves, hidden pumpkins and
 * presents, Christmas trees and their presents) record the block positions in in-memory lists.
 * Matching block-break handlers look each position up and remove it, so each reward fires once,
 * then hand out effects or items. onEnable must run first: it registers the listeners and starts a
 * repeating task that reads the tree list to draw particles. A "Gift" command lets a player spend
 * a diamond to shower another player with items and fireworks.
 */
package me.obdevik;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import net.minecraft.server.v1_8_R1.EnumParticle;
import net.minecraft.server.v1_8_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class Plugin extends JavaPlugin implements Listener
{
	

  public void onEnable()
  {
	    getServer().getPluginManager().registerEvents(this, this);
	    Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + 
	        "=====================================================");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + 
	        "The Unoffical Halloween update has succesfully loaded");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + 
	      "=====================================================");
BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

// Runs on the main thread with no initial delay and then every 4 ticks, about five times a second
// at 20 ticks per second; each run reads the tree list, so a tree shows particles only between its
// detection in CristmasTree and its removal by Santa's delayed task.
scheduler.scheduleSyncRepeatingTask(this, new Runnable() {

@Override
public void run() {
		for(Location loc : tree){
			 // Particles are centred on the tree's base block with a spread of 1, 2 and 1 blocks
			 // on x, y and z, speed 1 and a count of 100.
			 PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.CRIT_MAGIC, true, loc.getBlock().getX(), loc.getBlock().getY(), loc.getBlock().getZ(), 1, 2, 1, 1, 100, null);
	            // The packet goes straight to each online player's connection through the server
	            // internals, so every online player gets it, including those in other worlds.
	            for(Player q : Bukkit.getOnlinePlayers()){
	                ((CraftPlayer)q).getHandle().playerConnection.sendPacket(packet);
			  }
             // A second burst of plain crit particles with the same placement is layered over the
             // magic ones.
             PacketPlayOutWorldParticles packet1 = new PacketPlayOutWorldParticles(EnumParticle.CRIT, true, loc.getBlock().getX(), loc.getBlock().getY(), loc.getBlock().getZ(), 1, 2, 1, 1, 100, null);
	            for(Player q : Bukkit.getOnlinePlayers()){
	                ((CraftPlayer)q).getHandle().playerConnection.sendPacket(packet1);
			  }
	}
}
}, 0L, 4L);
	  }
		
	
	
	/**
	 * Positions of grave soul-sand blocks placed by onPlayerDeath and consumed by BreakSoul; they
	 * live only in memory, so they do not survive a restart.
	 */
	private ArrayList<Location> Soul = new ArrayList<Location>();
	
	@EventHandler 
	public void onPlayerDeath(PlayerDeathEvent e) 
	{
		final Player p = e.getEntity();
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		// The death position is truncated to block coordinates, so the sign replaces whatever
		// block the player died in.
		int x = p.getLocation().getBlockX();
		int y = p.getLocation().getBlockY();
		int z = p.getLocation().getBlockZ();
		final World w = p.getWorld();
		Location loc = new Location(w,x,y,z);

		// The block becomes a standing sign before its state is read, so the cast to Sign matches
		// the new block.
		loc.getBlock().setType(Material.SIGN_POST);
		
		Sign signLoc = (Sign) loc.getBlock().getState();
		if(!p.getLocation().getBlock().getRelative(BlockFace.DOWN).equals(Material.AIR))
		{
			signLoc.setLine(0,"R.I.P");
			signLoc.setLine(1,"Here lies...");
			signLoc.setLine(2, p.getName());
			// The last line holds the day of death formatted as day/month/year.
			signLoc.setLine(3, format.format(date));
			signLoc.update();
			
			// Location.subtract changes loc itself, so from here on loc points one block below the
			// sign, where the soul sand goes.
			final Block r = loc.subtract(0,1,0).getBlock();
			r.setType(Material.SOUL_SAND);
			// The second subtract moves loc down one more block, so the chest sits two blocks
			// below the sign, under the soul sand, and a second chest is placed on its north side.
			loc.subtract(0,1,0).getBlock().setType(Material.CHEST);
			final Block block = loc.getBlock();
			// Only the soul sand position is recorded; the sign and chests are not tracked.
			Soul.add(r.getLocation());
			block.getRelative(BlockFace.NORTH).setType(Material.CHEST);
			
			Chest c = (Chest)block.getState();
        
			// Each drop is moved into the chest under the soul sand and the drop list is then
			// cleared, so the items are not also dropped on the ground.
			for (ItemStack i :e.getDrops())
			{
				c.getInventory().addItem(i);
			}
			e.getDrops().clear();
		}
	}
	
				
	/**
	 * Punishes whoever breaks a grave's soul sand: an ender dragon death sound and a lightning
	 * strike at the player, then blindness, hunger and invisibility for 200 ticks (10 seconds) at
	 * amplifier 2, which is level III.
	 */
	@EventHandler
	public void BreakSoul(BlockBreakEvent event)
	{
		Player p = event.getPlayer();
		if(event.getBlock().getType() == Material.SOUL_SAND)
		{
			// Removing the position first means each grave triggers this only once; ordinary soul
			// sand is ignored.
			if(Soul.contains(event.getBlock().getLocation())){
				Soul.remove(event.getBlock().getLocation());
				p.getWorld().playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 600, 1);
				p.getWorld().strikeLightning(p.getLocation());
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 2, true));
				p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, 2, true));
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200, 2, true));
			}
		}
	}
	/**
	 * Jack-o'-lantern positions hidden by PumpkinHunt and claimed in getPumpKin.
	 */
	private ArrayList<Location> Pumpkin = new ArrayList<Location>();
	/**
	 * Index counter shared by PumpkinHunt and PresentHunt while they walk the online-player array
	 * to reach a randomly chosen player; each walk resets it to 0 first.
	 */
	private int q;
	
	@EventHandler
	public void PumpkinHunt(PlayerMoveEvent event)
	{
		
		Random r = new Random();
			// Every move event is a draw with a 1 in (800 + 100 × known offline players) chance;
			// with 2 known players the bound is 1000, so about one move event in a thousand hides
			// a pumpkin.
			int rn = r.nextInt(800 + (Bukkit.getOfflinePlayers().length*100));
	        if (rn == 1) {
	          Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "[Pumpkin Hunt]: " + ChatColor.RESET + "Another pumpkin has been hidden!");
	          int y = Bukkit.getOnlinePlayers().length;
	          // The loop below counts q up from 0 until it equals this index, then hides the
	          // pumpkin near that player.
	          int random = r.nextInt(y);
	          q=0;
	          for (Player p : Bukkit.getOnlinePlayers())
	          {
	            if (q==random)
	            {
	              // The offsets are only positive, 0 to 999 blocks on x and z and 0 to 99 on y, so
	              // pumpkins land toward positive x and z from the player; the y offset has no
	              // effect because getHighestBlockAt uses only x and z.
	              Location loc = p.getLocation().add(r.nextInt(1000), r.nextInt(100), r.nextInt(1000));
	              Block f = loc.getWorld().getHighestBlockAt(loc);
	              // The pumpkin goes one block above the block getHighestBlockAt returns.
	              Location hidden = f.getLocation().add(0.0D, 1.0D, 0.0D);
	              hidden.getBlock().setType(Material.JACK_O_LANTERN);
	              System.out.print(hidden.getBlockX() + "    " + hidden.getBlockZ());
	              // The stored location has whole-number coordinates and zero yaw and pitch, like
	              // Block.getLocation, so contains in getPumpKin matches when this exact block is
	              // broken.
	              Pumpkin.add(hidden);
	              break;
	            }else
	            {
	              q+=1;
	            }
	          }
	        }
	}
	/**
	 * Rewards breaking a hidden pumpkin with a broadcast, 600 experience, a huge explosion
	 * particle, a level-up sound and a spray of diamonds; the particle is visual only and destroys
	 * nothing.
	 */
	@EventHandler
	public void getPumpKin(BlockBreakEvent event)
	{
		if(event.getBlock().getType() == Material.JACK_O_LANTERN)
			if(Pumpkin.contains(event.getBlock().getLocation()))
			{
				Pumpkin.remove(event.getBlock().getLocation());
				Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "[Pumpkin Hunt]: " + ChatColor.RESET + event.getPlayer().getName() + " has found a pumpkin!");
				event.setExpToDrop(600);
				PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.EXPLOSION_HUGE, true, event.getBlock().getLocation().getBlock().getX(),event.getBlock().getLocation().getBlock().getY(), event.getBlock().getLocation().getBlock().getZ(), 1.0f, 1.0f, 1.0f, 2, 100, null);
				for(Player q: Bukkit.getOnlinePlayers())
				{
					((CraftPlayer) q).getHandle().playerConnection.sendPacket(packet);
				}
				event.getBlock().getWorld().playSound(event.getBlock().getLocation(), Sound.LEVEL_UP, 600, 6);
				Random n = new Random();
				// The bound 10 + n.nextInt(10) is redrawn at every check, so at least 10 and at
				// most 19 diamonds drop.
				for(int i = 0; i < 10 + n.nextInt(10); i++)
				{
					ItemStack is = new ItemStack(Material.DIAMOND);
					Entity e = event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);
					Random r = new Random();
					// Each item is launched with x and z speed from 0 to 4 and y speed 0 or 1, so
					// items fly only toward positive x and z.
					Vector vec = new Vector(r.nextInt(5), r.nextInt(2), r.nextInt(5));
					e.setVelocity(vec);
				}
			}
	}
	@EventHandler
	public void PumpKinLord1(EntityDamageByEntityEvent event)
	{
		if(event.getEntity() instanceof Player)
		{
			Player p = (Player) event.getEntity();
			// Arrows are excluded by entity type; melee hits and other projectiles still count.
			if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() == Material.PUMPKIN && event.getDamager().getType() != EntityType.ARROW) // Checking if the player has a pumpkin on their head
			{
			    event.setDamage(event.getDamage() - 5D); // Reduces the damage by five
				// 100 ticks is five seconds of burning.
				event.getDamager().setFireTicks(100); // Lighting the damager on fire
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation().add(0,1,0), Effect.MOBSPAWNER_FLAMES, 600); // Playing effects at the wearer's location

			}
		}
	}
	
	/**
	 * Breaking any block other than WOOD or LEAVES has a 1 in 100 chance (rn equal to 1 out of 0
	 * to 99) of setting the block to a pumpkin; the event itself is not cancelled.
	 */
	@EventHandler
	public void Scare(BlockBreakEvent event)
	{
		if(event.getBlock().getType() != Material.WOOD && event.getBlock().getType() !=  Material.LEAVES)
		{
			Random r = new Random();
			int rn = r.nextInt(100);
			if(rn == 1)
			{
				event.getBlock().setType(Material.PUMPKIN);
			}
		}
	}
	/**
	 * Damage from any projectile shot by a snow golem is set to 2.0, one heart, whoever the target
	 * is.
	 */
	@EventHandler
	public void Snowbalhit(EntityDamageByEntityEvent event)
	{
		if(event.getDamager() instanceof Projectile)
		{
			Projectile proj = (Projectile) event.getDamager();
			if(proj.getShooter() instanceof Snowman)
			{
				event.setDamage(2.0);
			}
		}
	}
/**
 * Player-head positions hidden by PresentHunt and claimed in getPresent.
 */
private ArrayList<Location> Present = new ArrayList<Location>();
@EventHandler
public void PresentHunt(PlayerMoveEvent event){
Random r = new Random();
// Same odds as PumpkinHunt but a separate draw, so a pumpkin and a present can both be hidden on
// the same move.
int rn = r.nextInt(800 + (Bukkit.getOfflinePlayers().length * 100));
if(rn == 1){
Bukkit.getServer().broadcastMessage("" + ChatColor.RED + ChatColor.BOLD + "[Pr" + ChatColor.DARK_PURPLE + "es" + ChatColor.RED + "en" + ChatColor.DARK_PURPLE + "ts]: " + ChatColor.RESET + "Another Present has been hidden!");
int y = Bukkit.getOnlinePlayers().length;
int random = r.nextInt(y);
 q = 0;
for(final Player p : Bukkit.getOnlinePlayers() ){
	if(q == random){
		Location loc = p.getLocation().add(r.nextInt(1000), r.nextInt(100), r.nextInt(1000));
		Block f = loc.getWorld().getHighestBlockAt(loc);
		Location hidden = f.getLocation().add(0, 1, 0);
	Block b = hidden.getBlock();		
	b.setType(Material.SKULL);
	// The type is checked again so the Skull cast runs only if the block really became a skull.
	if(b.getType() == Material.SKULL){
	Skull skull = (Skull) b.getState();
	// Every present is a player head with the same fixed owner name, so all presents share one
	// texture.
	skull.setSkullType(SkullType.PLAYER);
	skull.setOwner("CruXXx");
	skull.update(true);
}
	System.out.print(hidden.getBlockX() + "    " + hidden.getBlockZ());
	Present.add(hidden);
	break;
	}else{
		q++;
	}
}	
}
}
/**
 * Rewards finding a hidden present with a broadcast, 800 experience, crit particles with spread 2
 * and count 200, and a level-up sound.
 */
@EventHandler
public void getPresent(BlockBreakEvent event){
	if(event.getBlock().getType() == Material.SKULL){
	if(Present.contains(event.getBlock().getLocation())){
		Present.remove(event.getBlock().getLocation());
		Bukkit.getServer().broadcastMessage("" + ChatColor.RED + ChatColor.BOLD + "[Pr" + ChatColor.DARK_PURPLE + "es" + ChatColor.RED + "en" + ChatColor.DARK_PURPLE + "ts]: " + ChatColor.RESET + event.getPlayer().getName() + " has found a present!");
		event.setExpToDrop(800);
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.CRIT, true, event.getBlock().getLocation().getBlock().getX(), event.getBlock().getLocation().getBlock().getY(), event.getBlock().getLocation().getBlock().getZ(), 2, 2, 2, 2, 200, null);
            for(Player q : Bukkit.getOnlinePlayers()){
                ((CraftPlayer)q).getHandle().playerConnection.sendPacket(packet);
		  }
		event.getBlock().getWorld().playSound(event.getBlock().getLocation(), org.bukkit.Sound.LEVEL_UP, 600, 6);
		Random n = new Random();
		// The bound is redrawn at each check, giving 10 to 19 passes; each pass drops a diamond,
		// an emerald and three redstone, each launched toward positive x and z.
		for(int i = 0; i < (10 + n.nextInt(10)); i ++){
		ItemStack is = new ItemStack(Material.DIAMOND);
	       final Entity e = event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);
	       Random r = new Random();
	       Vector vec = new Vector(r.nextInt(5), r.nextInt(2), r.nextInt(5));
	       e.setVelocity(vec);
   		ItemStack is1 = new ItemStack(Material.EMERALD);
       final Entity e1 = event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is1);
	       Random r1 = new Random();
	       Vector vec1 = new Vector(r1.nextInt(5), r1.nextInt(2), r1.nextInt(5));
	       e1.setVelocity(vec1);
	       for(int x = 0; x < 3; x ++){
	   		ItemStack is11 = new ItemStack(Material.REDSTONE);
	         final Entity e11 = event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is11);
		       Random r11 = new Random();
		       Vector vec11 = new Vector(r11.nextInt(5), r11.nextInt(2), r11.nextInt(5));
		       e11.setVelocity(vec11);
	       }

		}
	 }
    }
}

/**
 * Handles the Gift command, whose first argument must be the exact name of an online player.
 */
@Override
public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	if (cmd.getName().equalsIgnoreCase("Gift")) { 
		// With no argument nothing is sent back.
		if(args.length > 0 && args[0] !=null){
	        String playerName = args[0];
	 		
	        final Player p = Bukkit.getPlayerExact(playerName);
            if (p != null) {
            	// Gifting oneself only produces a message; the next check excludes that case.
            	if(p == sender){
            		sender.sendMessage(ChatColor.RED + "You can't gift youself!");
            	}
            	// When the sender is the console and the target is found, nothing happens and no
            	// reply is sent.
            	if(p != sender && sender instanceof Player){
            	final Player q = ((Player)sender).getPlayer();
            	// A diamond anywhere in the inventory is enough, and exactly one is removed as the
            	// price.
            	if(q.getInventory().contains(Material.DIAMOND)){
            	q.getInventory().removeItem((new ItemStack(Material.DIAMOND, 1)));
            	sender.sendMessage(ChatColor.GREEN + "Succesfully sent " + playerName + " a present!");
            	p.sendMessage(ChatColor.GREEN + sender.getName() + " has send you a present! " + "Enjoy the party!");
				p.getWorld().playSound(p.getLocation(), org.bukkit.Sound.LEVEL_UP, 600, 600);
                // Ten star fireworks spawn at the recipient with power 0 through 9, so they burst
                // at staggered heights.
                for(int i = 0; i < 10; i ++){
               		Firework f = p.getWorld().spawn(p.getLocation(), Firework.class);
               		FireworkMeta fm = f.getFireworkMeta();
               		fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.STAR).withColor(Color.AQUA).withFade(Color.BLUE).build());
               		fm.setPower(i);
               		f.setFireworkMeta(fm);
                }
                // After 50 ticks (2.5 seconds) a second wave runs at the recipient's position at
                // that moment: the sound again, 10 to 19 more passes of cake, iron and redstone,
                // and four pairs of fireworks.
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){

					@Override
					public void run() {
						p.getWorld().playSound(p.getLocation(), org.bukkit.Sound.LEVEL_UP, 600, 600);
						Random n = new Random();
						for(int i = 0; i < (10 + n.nextInt(10)); i ++){
						ItemStack is = new ItemStack(Material.CAKE);
					       final Entity e = p.getWorld().dropItemNaturally(p.getLocation(), is);
					       Random r = new Random();
					       Vector vec = new Vector(r.nextInt(5), r.nextInt(2), r.nextInt(5));
					       e.setVelocity(vec);
				   			ItemStack is1 = new ItemStack(Material.IRON_INGOT);
				         final Entity e1 = p.getWorld().dropItemNaturally(p.getLocation(), is1);
					       Random r1 = new Random();
					       Vector vec1 = new Vector(r1.nextInt(5), r1.nextInt(2), r1.nextInt(5));
					       e1.setVelocity(vec1);
					       for(int x = 0; x < 3; x ++){
					   		ItemStack is11 = new ItemStack(Material.REDSTONE);
					         final Entity e11 = p.getWorld().dropItemNaturally(p.getLocation(), is11);
						       Random r11 = new Random();
						       Vector vec11 = new Vector(r11.nextInt(5), r11.nextInt(2), r11.nextInt(5));
						       e11.setVelocity(vec11);
					       }
				           for(int i1 = 0; i1 < 4; i1 ++){
			               		Firework f = p.getWorld().spawn(p.getLocation(), Firework.class);
			               		FireworkMeta fm = f.getFireworkMeta();
			               		fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.STAR).withColor(Color.AQUA).withFade(Color.BLUE).build());
			               		// Integer division gives powers 0, 0, 1, 1 for i1 from 0 to 3, so
			               		// these pairs burst low.
			               		fm.setPower(i1 / 2);
			               		f.setFireworkMeta(fm);
			               		
			               		Firework f1 = p.getWorld().spawn(p.getLocation(), Firework.class);
			               		FireworkMeta fm1 = f1.getFireworkMeta();
			               		fm1.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.PURPLE).withFade(Color.RED).build());
			               		fm1.setPower(i1 / 2);
			               		f1.setFireworkMeta(fm1);
				             }
						}
					}
                	
                }, 50);
    			// The first wave drops at once: each of 10 to 19 passes drops a cake, an iron
    			// ingot and three redstone at the recipient.
    			Random n = new Random();
				for(int i = 0; i < (10 + n.nextInt(10)); i ++){
				ItemStack is = new ItemStack(Material.CAKE);
			       final Entity e = p.getWorld().dropItemNaturally(p.getLocation(), is);
			       Random r = new Random();
			       Vector vec = new Vector(r.nextInt(5), r.nextInt(2), r.nextInt(5));
			       e.setVelocity(vec);
		   			ItemStack is1 = new ItemStack(Material.IRON_INGOT);
		         final Entity e1 = p.getWorld().dropItemNaturally(p.getLocation(), is1);
			       Random r1 = new Random();
			       Vector vec1 = new Vector(r1.nextInt(5), r1.nextInt(2), r1.nextInt(5));
			       e1.setVelocity(vec1);
			       for(int x = 0; x < 3; x ++){
			   		ItemStack is11 = new ItemStack(Material.REDSTONE);
			         final Entity e11 = p.getWorld().dropItemNaturally(p.getLocation(), is11);
				       Random r11 = new Random();
				       Vector vec11 = new Vector(r11.nextInt(5), r11.nextInt(2), r11.nextInt(5));
				       e11.setVelocity(vec11);
			       }
				}
            	}else{
            		sender.sendMessage(ChatColor.RED + "Sending a gift costs one diamond.");
            	}
            	}
            }
            else {
                sender.sendMessage(ChatColor.RED + playerName + " was not found.");
            }
		}
	}
else {
   return false;
}
// Every path through the method ends by returning false.
return false;
}
/**
 * Base log positions of recognised Christmas trees: added by CristmasTree, read by the particle
 * task in onEnable and removed when Santa arrives.
 */
private ArrayList<Location> tree = new ArrayList<Location>();
/**
 * Positions of the heads Santa places around a tree, claimed in getTreePresent.
 */
private ArrayList<Location> treepresent = new ArrayList<Location>();
@EventHandler
public void CristmasTree(PlayerInteractEvent event){
	if(event.getAction() == org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK){
		final Player p = event.getPlayer();
		final Block b = event.getClickedBlock();
		if(tree.contains(b.getLocation())){
			p.sendMessage(ChatColor.GREEN + "Oh Christmas tree, oh Christmas tree... etc.");
		}
		// two logs, glowstone above them, leaves on top of and around the glowstone
		else if((b.getType() == Material.LOG) && (b.getLocation().add(0, 1, 0).getBlock().getType() == Material.LOG) &&
				(b.getLocation().add(0, 2, 0).getBlock().getType() == Material.GLOWSTONE) && (b.getLocation().add(0, 3, 0).getBlock().getType() == Material.LEAVES) &&
				(b.getLocation().add(1, 2, 0).getBlock().getType() == Material.LEAVES) && (b.getLocation().add(-1, 2, 0).getBlock().getType() == Material.LEAVES) &&
				(b.getLocation().add(0, 2, 1).getBlock().getType() == Material.LEAVES) && (b.getLocation().add(0, 2, -1).getBlock().getType() == Material.LEAVES)){
				b.getWorld().playEffect(b.getLocation(), org.bukkit.Effect.MOBSPAWNER_FLAMES, 100);
				p.sendMessage(ChatColor.GOLD + "You have constructed a Christmas tree! Good job, maybe santa himself will notice this art work...");
				// Recording the base starts its particles on the next run of the repeating task
				// and stops the same tree from being detected again until Santa removes it.
				tree.add(b.getLocation());
				final Random r = new Random();
				// Santa arrives after 1000 to 1999 ticks, about 50 to 100 seconds.
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){

					@Override
					public void run() {
						p.sendMessage(ChatColor.GOLD + "[Santa]: " + ChatColor.RESET + "Ho ho ho! Merry Christmas " + p.getName() + "!");
						// The bound r.nextInt(5) + 3 is redrawn on each pass, so 3 to 7 presents
						// are placed.
						for(int i = 0; i < (r.nextInt(5) + 3); i++){
						   		 // Only the second offset picks the column, and the first one only
						   		 // supplies the world; the present replaces the block
						   		 // getHighestBlockAt returns in a column 0 to 4 blocks toward
						   		 // positive x and z from the base.
						   		 Block c = b.getLocation().add(r.nextInt(5), 0, r.nextInt(5)).getWorld().getHighestBlockAt(b.getLocation().add(r.nextInt(5), 0, r.nextInt(5)));
						   		 c.setType(org.bukkit.Material.SKULL);
						   		// Removing the base ends the tree's particles and lets the same
						   		// build be detected again; later passes remove nothing more.
						   		tree.remove(b.getLocation());
						
						   		 if(c.getType() == Material.SKULL){
						   	Skull skull = (Skull) c.getState();
						   	skull.setSkullType(SkullType.PLAYER);
						   	skull.setOwner("CruXXx");
						   	skull.update(true);
						   	// Only heads that were actually placed are recorded.
						   	treepresent.add(c.getLocation());
						   	
						   		 }
						}
					}
					
				},1000 + r.nextInt(1000));
	}
}
}
/**
 * Opens a tree present: three 100-point experience orbs spawn at the block and at its +z and +x
 * neighbours.
 */
@EventHandler
public void getTreePresent(BlockBreakEvent event){
	if(event.getBlock().getType() == org.bukkit.Material.SKULL){
	if(treepresent.contains(event.getBlock().getLocation())){
		treepresent.remove(event.getBlock().getLocation());
				ExperienceOrb orb = event.getBlock().getWorld().spawn(event.getBlock().getLocation(), ExperienceOrb.class);
                orb.setExperience(100);
                ExperienceOrb orb1 = event.getBlock().getWorld().spawn(event.getBlock().getLocation().add(0, 0, 1), ExperienceOrb.class);
                orb1.setExperience(100);
                ExperienceOrb orb2 = event.getBlock().getWorld().spawn(event.getBlock().getLocation().add(1, 0, 0), ExperienceOrb.class);
                orb2.setExperience(100);
		// The break is cancelled and the block set to air by hand, so the head disappears without
		// dropping itself as an item.
		event.setCancelled(true);
		event.getBlock().setType(org.bukkit.Material.AIR);
		event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "You picked up a present!");
		event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), org.bukkit.Sound.ITEM_PICKUP, 600, 1);
	Random r = new Random();
	// Draws 0 to 49: 1 gives a diamond (1 in 50), 2 or 3 an emerald (2 in 50), 4 to 8 an iron
	// ingot (5 in 50), and the other 42 values give no item; the pop sound's pitch rises with
	// rarity.
	int rn = r.nextInt(50);
		if(rn == 1){
			ItemStack is = new ItemStack(org.bukkit.Material.DIAMOND);
		       event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);
				event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), org.bukkit.Sound.CHICKEN_EGG_POP, 600, 5);
		}
		else if((rn == 2) || (rn == 3)){
       		ItemStack is = new ItemStack(org.bukkit.Material.EMERALD);
	         event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);			
				event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), org.bukkit.Sound.CHICKEN_EGG_POP, 600, 3);

		}
		else if((rn == 4) || (rn == 5) || (rn == 6) || (rn == 7) || (rn == 8)){
       		ItemStack is = new ItemStack(org.bukkit.Material.IRON_INGOT);
	         event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);			
				event.getPlayer().getWorld().playSound(event.getPlayer().getLocation(), org.bukkit.Sound.CHICKEN_EGG_POP, 600, 1);

		}
	 }
    }
}


}
