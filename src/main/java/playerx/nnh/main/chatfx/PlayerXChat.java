/*
 * Rewrites each chat line's format from the configured template when PlayerX-Chat is true,
 * inserting the player's display name and the message.
 */
package playerx.nnh.main.chatfx;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXChat implements Listener  {
	 private NguyenNhanHau plugin;
	 public PlayerXChat(NguyenNhanHau plugin) {
			this.plugin = plugin;
			Bukkit.getPluginManager().registerEvents(this,plugin);
	 }
	    @EventHandler
	    public void onPlayerXChat(AsyncPlayerChatEvent event) {
	    	if (plugin.getConfig().getBoolean("PlayerX-Chat")) {
	    		String message = event.getMessage();
	    		Player p = event.getPlayer();
	    		// The template is colored, the display name inserted and PlaceholderAPI run before
	    		// %messagex% is replaced, so placeholders typed by the player are not expanded.
	    		// For example, a message of 50% becomes 50%% in the format and shows as 50%.
	    		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
					// the message goes into the format string, so '%' must be escaped
					event.setFormat(PlaceholderAPI.setPlaceholders(p, ColorX.cx(plugin.getConfig().getString("PlayerX-ChatFormatX")).replace("%playerx%", p.getDisplayName())).replace("%messagex%", message.replace("%", "%%")));
				} else {
					event.setFormat(PlaceholderAPI.setPlaceholders(p, ColorX.cx(plugin.getConfig().getString("PlayerX-ChatFormatX")).replace("%playerx%", p.getDisplayName())).replace("%messagex%", message).replace("%", "%%"));
				}
	    	}
	    }
}
