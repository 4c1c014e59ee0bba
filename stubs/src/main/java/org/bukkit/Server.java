/*
 * Stand-in for Bukkit's Server: the members the plug-in and the stand-in's own types call.
 */
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	/** The online player with this name, any case, or null. */
	Player getPlayer(String name);

	/** The loaded world with this name, or null. */
	World getWorld(String name);

	/** Every player who ever joined. */
	OfflinePlayer[] getOfflinePlayers();

	List<Player> getOnlinePlayers();

	/** The server's folder; plug-ins keep their data in its plugins/ folder. */
	File getWorldContainer();
}
