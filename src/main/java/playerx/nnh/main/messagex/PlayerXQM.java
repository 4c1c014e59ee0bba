/*
 * Mirrors the join listener for quits. When PlayerX-QuitMessageX is true it sets the
 * PlayerX-QuitMessage template as the quit line, and when it is false it replaces the line with an
 * empty string.
 */
package playerx.nnh.main.messagex;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXQM implements Listener {
	
	private NguyenNhanHau plugin;

	public PlayerXQM(NguyenNhanHau plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
	if (plugin.getConfig().getBoolean("PlayerX-QuitMessageX")) {
		Player p = event.getPlayer();
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");		
		// Order matters: %prefix% and %playerx% are substituted first, then ColorX.cx runs, then
		// PlaceholderAPI resolves any remaining placeholders for the leaving player.
		event.setQuitMessage(PlaceholderAPI.setPlaceholders(p, (ColorX.cx(plugin.getConfig().getString("PlayerX-QuitMessage").replace("%prefix%", pxprefix).replace("%playerx%", p.getDisplayName())))));
		}
	if (!plugin.getConfig().getBoolean("PlayerX-QuitMessageX")) {
		event.setQuitMessage("");
		}
	}
}
