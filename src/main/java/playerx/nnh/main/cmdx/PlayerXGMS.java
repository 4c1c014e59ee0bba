/*
 * Sets a player to survival mode: with no arguments the sender themself (permission
 * nnhplayerx.gms), otherwise the online player named by the first argument (permission
 * nnhplayerx.set.gms). The success message comes from the PlayerX-GMS config entry. Its %prefix%
 * and %playerx% are replaced, its '&' codes are translated, and PlaceholderAPI then fills it in
 * for the affected player. Every path returns true, so Bukkit never prints the command's usage
 * text.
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

public class PlayerXGMS implements CommandExecutor {

        private NguyenNhanHau plugin;

        public PlayerXGMS(NguyenNhanHau plugin) {
            this.plugin = plugin;
        } 
    @Override
    public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
        // Without arguments the sender must be a Player; the console may only name a target.
        Player px = sdx instanceof Player ? (Player) sdx : null;
        String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
        if (args.length == 0) {
            if (sdx.hasPermission("nnhplayerx.gms")) {
                px.setGameMode(GameMode.SURVIVAL);
                px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMS").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
                return true;
            }
            // The denial text fills in only %prefix% and is not run through PlaceholderAPI.
            sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
            return true;
        }
        // Only the first argument is read; any further arguments are ignored.
        final Player TGPlayerX = Bukkit.getPlayer(args[0]);
        if (sdx.hasPermission("nnhplayerx.set.gms") && TGPlayerX != null) {
            TGPlayerX.setGameMode(GameMode.SURVIVAL);
            TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-GMS").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
        } else {
            // Reached both when the permission is missing and when no online player matched, so
            // both cases show the same message.
            sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
        }
        return true;
    }
}
