// Stand-in for the Bukkit API: a plug-in's settings, read from a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> defaults = new HashMap<>();

	public FileConfiguration(File file) {
		if (file.exists())
			try (Reader in = new FileReader(file)) {
				values.putAll(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	// copying defaults matters only when saving, which nothing here does
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	// the value, else the default, else false
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.containsKey(path) ? values.get(path) : defaults.get(path));
	}
}
