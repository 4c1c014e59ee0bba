/*
 * Stand-in for PlaceholderAPI with no expansion but the player's name: %player_name% is filled in
 * for the given player, other placeholders stay as they are, and a null player leaves the text alone.
 */
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
	private PlaceholderAPI() {
	}

	public static String setPlaceholders(Player player, String text) {
		return player == null ? text : text.replace("%player_name%", player.getName());
	}
}
