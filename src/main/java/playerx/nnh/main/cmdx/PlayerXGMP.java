/*
 * Executor for the spectator game mode command. With no argument it switches the sender; with a
 * name it switches that online player. It checks nnhplayerx.gmp or nnhplayerx.set.gmp respectively
 * and confirms with PlayerX-GMP.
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

public class PlayerXGMP implements CommandExecutor  {
	 private NguyenNhanHau plugin;
	 public PlayerXGMP(NguyenNhanHau plugin) {
			this.plugin = plugin;
		}

	@Override
	public boolean onCommand(CommandSender sdx, Command cmdx, String labelx,String[] args) {
		Player px = sdx instanceof Player ? (Player) sdx : null;
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		if (args.length==0) {
			if (sdx.hasPermission("nnhplayerx.gmp")) {
			// The confirmation replaces %prefix% and %playerx% before translating colors, then
			// runs PlaceholderAPI for the switched player. It is sent even if the player was
			// already a spectator.
			px.setGameMode(GameMode.SPECTATOR);
			px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMP").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
			return true;
			} else {
				sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
				return true;
			}
		}
		// Only args[0] is used. When no online player matches, TGPlayerX is null and the sender
		// gets the permission message, just as when the set permission is missing. The target
		// alone receives the confirmation.
		Player TGPlayerX = Bukkit.getPlayer(args[0]);
		if (sdx.hasPermission("nnhplayerx.set.gmp") && TGPlayerX != null) {
			TGPlayerX.setGameMode(GameMode.SPECTATOR);
			TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMP").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
			return true;
		} else {
			sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
			return true;
		}
	}
}
