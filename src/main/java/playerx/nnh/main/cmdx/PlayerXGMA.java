/*
 * Executor for the adventure game mode command. With no argument it switches the sender; with a
 * name it switches that online player. Each path is gated by its own permission and confirmed with
 * the PlayerX-GMA message.
 */
package playerx.nnh.main.cmdx;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXGMA implements CommandExecutor {
	private NguyenNhanHau plugin;
	public PlayerXGMA(NguyenNhanHau plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sdx, Command cmdx, String labelx,String[] args) {
		Player px = sdx instanceof Player ? (Player) sdx : null;
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		if (args.length==0) {
			if (sdx.hasPermission("nnhplayerx.gma")) {
			// The message is built in the order %prefix%, %playerx%, color codes, then
			// PlaceholderAPI for the player whose mode changed. Setting a mode the player already
			// has still sends it.
			px.setGameMode(GameMode.ADVENTURE);
			px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMA").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
			return true;
			} else {
				sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
				return true;
			}
		}
		// Extra arguments after the name are ignored. A null target (offline or unknown name) and
		// a missing nnhplayerx.set.gma both give the permission message, and the confirmation goes
		// only to the target.
		Player TGPlayerX = Bukkit.getPlayer(args[0]);
		if (sdx.hasPermission("nnhplayerx.set.gma") && TGPlayerX != null) {
			TGPlayerX.setGameMode(GameMode.ADVENTURE);
			TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMA").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
			return true;
		} else {
			sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
			return true;
		}
	}
}
