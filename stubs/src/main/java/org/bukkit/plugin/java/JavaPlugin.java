/*
 * Stand-in for Bukkit's JavaPlugin. The server sets loading before it builds a plug-in, so the
 * description, data folder (plugins/<name>/) and bundled config.yml are known before the
 * subclass's own field initialisers run, as with the real loader.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements CommandExecutor {
	public static PluginDescriptionFile loading;
	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File(Bukkit.getServer().getWorldContainer(), "plugins/" + description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	public JavaPlugin() {
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new Command(name, this));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** A command declared in plugin.yml, or null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Used by the PluginManager: the state changes first, then onEnable or onDisable runs. */
	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	/** The data folder's config.yml, with the bundled one as defaults; read on first use. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml");
				InputStream values = configFile.exists() ? new FileInputStream(configFile) : null) {
			config = new FileConfiguration(FileConfiguration.read(values), FileConfiguration.read(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the bundled config.yml to the data folder when no file is there. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** A logger whose records print on the server's console as "[name] LEVEL: message". */
	public Logger getLogger() {
		Logger logger = Logger.getLogger(description.getName());
		if (logger.getUseParentHandlers()) {
			logger.setUseParentHandlers(false);
			logger.addHandler(new Handler() {
				@Override
				public void publish(LogRecord record) {
					Bukkit.getConsoleSender().sendMessage("[" + record.getLoggerName() + "] " + record.getLevel() + ": " + record.getMessage());
				}

				@Override
				public void flush() {
				}

				@Override
				public void close() {
				}
			});
		}
		return logger;
	}
}
