// Stand-in for the Bukkit API: the base of a plug-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	// (host) the name from plugin.yml
	public String name;
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	private File configFile() {
		return new File("plugins/" + name + "/config.yml");
	}

	/**
	 * Unlike Bukkit, the jar's config.yml is not read as defaults; only addDefault supplies them.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(configFile());
		return config;
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists())
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}
}
