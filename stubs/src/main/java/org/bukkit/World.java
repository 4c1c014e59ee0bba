/*
 * Stand-in for Bukkit's World: a name and the players in it.
 */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		return Bukkit.getServer().getOnlinePlayers().stream().filter(player -> player.getWorld() == this).toList();
	}
}
