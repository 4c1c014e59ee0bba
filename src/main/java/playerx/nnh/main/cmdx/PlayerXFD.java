/*
 * Executor for the feed command. With no argument it fills the sender's hunger; with a name it
 * fills that online player's hunger. Each path is gated by its own permission.
 */
package playerx.nnh.main.cmdx;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXFD implements CommandExecutor {
	private NguyenNhanHau plugin;
	public PlayerXFD(NguyenNhanHau plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
		Player px = sdx instanceof Player ? (Player) sdx : null;
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		if (args.length==0) {
			if (sdx.hasPermission("nnhplayerx.feed")) {
				// 20 is a full hunger bar; saturation is left as it is. The message is filled in
				// the order %prefix%, %playerx%, color codes, then PlaceholderAPI, so color codes
				// inside the prefix are translated too.
				px.setFoodLevel(20);
				px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-Feed").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
				return true;
			} else {
				sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
				return true;
			}
		}
		// An unknown or offline name gives null, which shows the same permission message as a
		// missing nnhplayerx.set.feed. The confirmation goes to the target, not the sender.
		Player TGPlayerX = Bukkit.getPlayer(args[0]);
		if (sdx.hasPermission("nnhplayerx.set.feed") && TGPlayerX != null) {
			TGPlayerX.setFoodLevel(20);
			TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-Feed").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
			return true;
		} else {
			sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
			return true;
		}
	}
}
