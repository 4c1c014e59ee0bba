/*
 * Stand-in for Bukkit's OfflinePlayer: a player who joined once, online now or not.
 */
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	boolean isOnline();

	/** The online player, or null while offline. */
	Player getPlayer();
}
