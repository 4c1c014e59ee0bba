/*
 * Sends the configured resource pack to each joining player and reacts to the client's reply. A
 * declined or failed pack kicks the player, while accepted and loaded statuses send chat messages.
 * The PlayerX-ResourcePack flag gates only the sending on join; the status handler acts on every
 * pack status event, whatever sent the pack. Each message gets %prefix% and %playerx% substituted,
 * then ColorX.cx, then PlaceholderAPI.
 */
package playerx.nnh.main.rspx;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent.Status;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXRSPH implements Listener {

	private NguyenNhanHau plugin;

	public PlayerXRSPH(NguyenNhanHau plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * HIGHEST priority makes this run after the lower-priority join handlers.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoinPack(PlayerJoinEvent event) {
		if (plugin.getConfig().getBoolean("PlayerX-ResourcePack")) {
		Player player = event.getPlayer();
		// The URL is passed to the client unchanged, and the client answers later with the status
		// events handled below.
		player.setResourcePack(plugin.getConfig().getString("PlayerX-URLPack"));
	}
}

	@EventHandler
	public void onPlayerXRSPH(PlayerResourcePackStatusEvent event) {
		Player player = event.getPlayer();
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		// Any status other than the four checked below falls through with no action.
		Status status = event.getStatus();
		
		if (status == Status.DECLINED) {
			// The built message becomes the disconnect reason, so declining the pack ends the
			// session.
			player.kickPlayer(PlaceholderAPI.setPlaceholders(player, (ColorX.cx(plugin.getConfig().getString("PlayerX-DECLINEDX").replace("%prefix%", pxprefix).replace("%playerx%", player.getDisplayName())))));
		}

		else if (status == Status.FAILED_DOWNLOAD) {
			player.kickPlayer(PlaceholderAPI.setPlaceholders(player, (ColorX.cx(plugin.getConfig().getString("PlayerX-FAILED_DOWNLOADX").replace("%prefix%", pxprefix).replace("%playerx%", player.getDisplayName())))));
		}

		else if (status == Status.ACCEPTED) {
			// ACCEPTED only means the client agreed to download. SUCCESSFULLY_LOADED follows once
			// the pack applies, so a player whose pack loads can receive both messages.
			player.sendMessage(PlaceholderAPI.setPlaceholders(player, (ColorX.cx(plugin.getConfig().getString("PlayerX-ACCEPTEDX").replace("%prefix%", pxprefix).replace("%playerx%", player.getDisplayName())))));
		}
		
		else if (status == Status.SUCCESSFULLY_LOADED) {
			player.sendMessage(PlaceholderAPI.setPlaceholders(player, (ColorX.cx(plugin.getConfig().getString("PlayerX-SUCCESSFULLY_LOADEDX").replace("%prefix%", pxprefix).replace("%playerx%", player.getDisplayName())))));
		}
	}
}
