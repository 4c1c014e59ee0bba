/*
 * Executor for the fly command: it toggles flight for the sender when given no argument, or for a
 * named online player when the sender has nnhplayerx.set.fly.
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

public class PlayerXFL implements CommandExecutor {
	 private NguyenNhanHau plugin;
	 public PlayerXFL(NguyenNhanHau plugin) {
			this.plugin = plugin;
		}
	@Override
	public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
		Player px = sdx instanceof Player ? (Player) sdx : null;
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		if (args.length==0) {
			if (sdx.hasPermission("nnhplayerx.fly")) {
				// The toggle reads getAllowFlight, so a player who may fly but is standing on the
				// ground is switched off too.
				if (px.getAllowFlight()) {
					// Allow flight is cleared together with flying, so the player cannot take off
					// again until toggled back.
					px.setAllowFlight(false);
					px.setFlying(false);
					sdx.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-FlyD").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
					return true;
				}else {
					px.setAllowFlight(true);
					px.setFlying(true);
					sdx.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-FlyE").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
					return true;
				}
			} else {
				sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
				return true;
			}
		}
		// As in the other executors, a missing target reuses the permission message.
		Player TGPlayerX = Bukkit.getPlayer(args[0]);
		if (sdx.hasPermission("nnhplayerx.set.fly") && TGPlayerX != null) {
			if (TGPlayerX.getAllowFlight()) {
				TGPlayerX.setAllowFlight(false);
				TGPlayerX.setFlying(false);
				// Unlike the game mode executors, the confirmation goes to the sender, with
				// %playerx% and PlaceholderAPI resolved for the target.
				sdx.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-FlyD").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
				return true;
			}else {
				TGPlayerX.setAllowFlight(true);
				TGPlayerX.setFlying(true);
				sdx.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-FlyE").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
				return true;
			}
		} else {
			sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
			return true;
		}
	}
}
