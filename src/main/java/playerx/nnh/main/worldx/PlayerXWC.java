/*
 * Splits chat by world using the PlayerX-ListWorld_Chat list while PlayerX-WorldChatX is true. A
 * sender in a listed world reaches only players in their own world. A sender elsewhere reaches no
 * one in any listed world. It works only by removing entries from the event's recipient set.
 */
package playerx.nnh.main.worldx;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import playerx.nnh.main.NguyenNhanHau;

public class PlayerXWC implements Listener {

	private NguyenNhanHau plugin;

	public PlayerXWC(NguyenNhanHau plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerXWC(AsyncPlayerChatEvent event) {
		if (plugin.getConfig().getBoolean("PlayerX-WorldChatX")) {
			Player p = event.getPlayer();
			// For example, with the list [nether], a sender in nether is heard only in nether,
			// while a sender in world is heard everywhere except nether.
			if (plugin.getConfig().getStringList("PlayerX-ListWorld_Chat").contains(p.getWorld().getName())) {
				// getOfflinePlayers covers every known player, so isOnline filters down to those
				// with a live Player before its world is read.
				for (OfflinePlayer offlinePlayer : Bukkit.getServer().getOfflinePlayers()) {
					if (offlinePlayer.isOnline()
							&& !offlinePlayer.getPlayer().getWorld().getName().equals(p.getWorld().getName())) {
						event.getRecipients().remove(offlinePlayer.getPlayer());
					}
				}
			} else {
				for (String worldName : plugin.getConfig().getStringList("PlayerX-ListWorld_Chat")) {
					// Bukkit.getWorld returns null for a listed world that isn't loaded; it has no
					// players to drop.
					World world = Bukkit.getWorld(worldName);
					if (world == null) continue;
					for (Player player : world.getPlayers()) {
						event.getRecipients().remove(player);
					}
				}
			}
		}
	}
}
