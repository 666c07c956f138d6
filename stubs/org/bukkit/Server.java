// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	public final List<String> console = new ArrayList<String>();
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private JavaPlugin plugin;
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) { print(message); }
		public String getName() { return "CONSOLE"; }
	};

	public Server() { Bukkit.setServer(this); }

	@SuppressWarnings("unchecked")
	public void loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) commands.put(name, new Command(name));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Player join(String name, Location at) {
		Player p = new CraftPlayer(name, at);
		players.add(p);
		print(name + " joined the game");
		return p;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		// Calls onCommand directly; Bukkit also sends the command's usage message when it returns
		// false.
		return plugin.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Reaches every player; Bukkit checks the broadcast permission and returns a count.
	 */
	public void broadcastMessage(String message) {
		for (Player p : players) p.messages.add(message);
		print("broadcast: " + message);
	}

	public void print(String line) {
		console.add(line);
		System.out.println(line);
	}

	public Player getPlayerExact(String name) {
		// Case-sensitive, unlike Bukkit's getPlayerExact.
		for (Player p : players) if (p.getName().equals(name)) return p;
		return null;
	}

	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public Player[] getOfflinePlayers() { return getOnlinePlayers(); }
	public CommandSender getConsoleSender() { return consoleSender; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
}
