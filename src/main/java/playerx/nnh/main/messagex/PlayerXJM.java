/*
 * Replaces the join broadcast. When PlayerX-JoinMessageX is true it builds a first-join or
 * returning-player message from config, and when it is false it blanks the message. The
 * constructor registers the listener, so one instance is enough to make it active.
 */
package playerx.nnh.main.messagex;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXJM implements Listener {

	private NguyenNhanHau plugin;

	public PlayerXJM(NguyenNhanHau plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (plugin.getConfig().getBoolean("PlayerX-JoinMessageX")) {
		Player p = event.getPlayer();
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		// set plugin join messages
		if (!p.hasPlayedBefore()) {
			event.setJoinMessage(PlaceholderAPI.setPlaceholders(p,
					(ColorX.cx(plugin.getConfig().getString("PlayerX-FirstJoinMessage").replace("%prefix%", pxprefix)
							.replace("%playerx%", p.getDisplayName())))));
		} else {
			event.setJoinMessage(PlaceholderAPI.setPlaceholders(p, (ColorX.cx(plugin.getConfig().getString("PlayerX-JoinMessage").replace("%prefix%", pxprefix).replace("%playerx%", p.getDisplayName())))));
		}
	}
	// An empty string replaces the default join line, so turning the flag off silences joins
	// instead of restoring the server's own message.
	if (!plugin.getConfig().getBoolean("PlayerX-JoinMessageX")) {
		event.setJoinMessage("");
	}
}
}
