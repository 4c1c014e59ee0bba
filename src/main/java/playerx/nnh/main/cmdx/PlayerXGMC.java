/*
 * Executor for the creative game mode command. With no argument it switches the sender; with a
 * name it switches that online player. It checks nnhplayerx.gmc or nnhplayerx.set.gmc respectively
 * and confirms with PlayerX-GMC.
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

public class PlayerXGMC implements CommandExecutor  {
	 private NguyenNhanHau plugin;
	 public PlayerXGMC(NguyenNhanHau plugin) {
			this.plugin = plugin;
		}

	@Override
	public boolean onCommand(CommandSender sdx, Command cmdx, String labelx,String[] args) {
		Player px = sdx instanceof Player ? (Player) sdx : null;
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		if (args.length==0) {
			if (sdx.hasPermission("nnhplayerx.gmc")) {
			// The confirmation replaces %prefix% and %playerx% before translating colors, then
			// runs PlaceholderAPI for the switched player. It is sent even if the player was
			// already in creative.
			px.setGameMode(GameMode.CREATIVE);
			px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMC").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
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
		if (sdx.hasPermission("nnhplayerx.set.gmc") && TGPlayerX != null) {
			TGPlayerX.setGameMode(GameMode.CREATIVE);
			TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMC").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
			return true;
		} else {
			sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
			return true;
		}
	}
}
