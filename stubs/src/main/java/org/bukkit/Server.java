// Stand-in for the Bukkit API: the server, which also plays the host's part (loading plug-ins, players, console, ticks).
package org.bukkit;

import java.io.InputStream;
import java.net.URL;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private final CommandSender console = System.out::println;
	private long now;

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Only a whole name matches here, ignoring case; Bukkit's getPlayer also takes the start of a
	 * name.
	 */
	public Player getPlayer(String name) {
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	// (host)
	public Player join(String name, Location location) {
		Player player = new Player(name, location);
		players.add(player);
		return player;
	}

	// (host) enables the main class of each plugin.yml on the class path
	@SuppressWarnings("unchecked")
	public void loadPlugins() throws Exception {
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> yml;
			try (InputStream in = url.openStream()) {
				yml = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.name = (String) yml.get("name");
			Map<String, Object> pluginCommands = (Map<String, Object>) yml.get("commands");
			if (pluginCommands != null)
				for (String command : pluginCommands.keySet())
					commands.put(command, plugin);
			plugin.onEnable();
		}
	}

	// (host)
	public void console(String line) {
		pluginManager.callEvent(new ServerCommandEvent());
		dispatchCommand(console, line);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		if (commands.containsKey(name))
			return commands.get(name).onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		// Of the game's own commands, only tp with a player and three coordinates exists here.
		if (words[0].equals("tp") && words.length == 5) {
			Player player = getPlayer(words[1]);
			return player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])), TeleportCause.COMMAND);
		}
		sender.sendMessage("Unknown command");
		return false;
	}

	// (host) the scheduler
	public void schedule(Runnable task, long ticks) {
		tasks.computeIfAbsent(now + ticks, tick -> new ArrayList<>()).add(task);
	}

	// (host)
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			List<Runnable> due = tasks.remove(++now);
			if (due != null)
				due.forEach(Runnable::run);
		}
	}
}
