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
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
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
	  }
		
	
	
	private ArrayList<Location> Soul = new ArrayList<Location>();
	
	@EventHandler 
	public void onPlayerDeath(PlayerDeathEvent e) 
	{
		final Player p = e.getEntity();
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		int x = p.getLocation().getBlockX();
		int y = p.getLocation().getBlockY();
		int z = p.getLocation().getBlockZ();
		final World w = p.getWorld();
		Location loc = new Location(w,x,y,z);

		loc.getBlock().setType(Material.SIGN_POST);
		
		Sign signLoc = (Sign) loc.getBlock().getState();
		if(!p.getLocation().getBlock().getRelative(BlockFace.DOWN).equals(Material.AIR))
		{
			signLoc.setLine(0,"R.I.P");
			signLoc.setLine(1,"Here lies...");
			signLoc.setLine(2, p.getName());
			signLoc.setLine(3, format.format(date));
			signLoc.update();
			
			final Block r = loc.subtract(0,1,0).getBlock();
			r.setType(Material.SOUL_SAND);
			loc.subtract(0,1,0).getBlock().setType(Material.CHEST);
			final Block block = loc.getBlock();
			Soul.add(r.getLocation());
			block.getRelative(BlockFace.NORTH).setType(Material.CHEST);
			
			Chest c = (Chest)block.getState();
        
			for (ItemStack i :e.getDrops())
			{
				Inventory chest = c.getInventory();
				chest.addItem(new ItemStack[] { i });
			}
			e.getDrops().clear();
		}
	}
	
				
	@EventHandler
	public void BreakSoul(BlockBreakEvent event)
	{
		Player p = event.getPlayer();
		if(event.getBlock().getType() == Material.SOUL_SAND)
		{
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
	private ArrayList<Location> Pumpkin = new ArrayList<Location>();
	private int q;
	
	@EventHandler
	public void PumpkinHunt(PlayerMoveEvent event)
	{
		
		Random r = new Random();
			int rn = r.nextInt(800 + (Bukkit.getOfflinePlayers().length*100));
	        if (rn == 1) {
	          Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "[Pumpkin Hunt]: " + ChatColor.RESET + "Another pumpkin has been hidden!");
	          int y = Bukkit.getOnlinePlayers().length;
	          int random = r.nextInt(y);
	          q=0;
	          for (Player p : Bukkit.getOnlinePlayers())
	          {
	            if (q==random)
	            {
	              Location loc = p.getLocation().add(r.nextInt(1000), r.nextInt(100), r.nextInt(1000));
	              Block f = loc.getWorld().getHighestBlockAt(loc);
	              Location yuy = f.getLocation().add(0.0D, 1.0D, 0.0D);
	              yuy.getBlock().setType(Material.JACK_O_LANTERN);
	              System.out.print(yuy.getBlockX() + "    " + yuy.getBlockZ());
	              Pumpkin.add(yuy);
	              break;
	            }else
	            {
	              q+=1;
	            }
	          }
	        }
	}
	@EventHandler
	public void getPumpKin(BlockBreakEvent event)
	{
		if(event.getBlock().getType() == Material.JACK_O_LANTERN)
			if(Pumpkin.contains(event.getBlock().getLocation()))
			{
				Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "[Pumpkin Hunt]: " + ChatColor.RESET + event.getPlayer().getName() + " has found a pumpkin!");
				event.setExpToDrop(600);
				PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.EXPLOSION_HUGE, true, event.getBlock().getLocation().getBlock().getX(),event.getBlock().getLocation().getBlock().getY(), event.getBlock().getLocation().getBlock().getZ(), 1.0f, 1.0f, 1.0f, 2, 100, null);
				for(Player q: Bukkit.getOnlinePlayers())
				{
					((CraftPlayer) q).getHandle().playerConnection.sendPacket(packet);
				}
				event.getBlock().getWorld().playSound(event.getBlock().getLocation(), Sound.LEVEL_UP, 600, 6);
				Random n = new Random();
				for(int i = 0; i < 10 + n.nextInt(10); i++)
				{
					ItemStack is = new ItemStack(Material.DIAMOND);
					Entity e = event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation(), is);
					Random r = new Random();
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
			if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() == Material.PUMPKIN && event.getDamager().getType() != EntityType.ARROW) // Checking if the player has a pumpkin on their head
			{
			    event.setDamage(event.getDamage() - 5D); // Reduces the damage by five
				event.getDamager().setFireTicks(100); // Lighting the damager on fire
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation().add(0,1,0), Effect.MOBSPAWNER_FLAMES, 600); // Playing effects at the wearer's location

			}
		}
	}
	
	@EventHandler
	public void Scare(BlockBreakEvent event)
	{
		if(event.getBlock().getType() != Material.WOOD || event.getBlock().getType() !=  Material.LEAVES)
		{
			Random r = new Random();
			int rn = r.nextInt(100);
			if(rn == 1)
			{
				event.getBlock().setType(Material.PUMPKIN);
			}
		}
	}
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
}
