/*
 * Sends the sender every entry of the config list PlayerX-StaffList, one chat message per entry in
 * list order. Each entry has its '&' codes translated, then %prefix% replaced by the colored
 * prefix, then PlaceholderAPI placeholders filled in. An empty list sends nothing.
 */
package playerx.nnh.main.infoserverx;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXSF implements CommandExecutor {

        private NguyenNhanHau plugin;

        public PlayerXSF(NguyenNhanHau plugin) {
            this.plugin = plugin;
        }

    @Override
    public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
        // PlaceholderAPI resolves against the sender when it is a Player; the console gives null.
        final Player px = sdx instanceof Player ? (Player)sdx : null;
        // Colored separately because it is inserted after each line is translated; a prefix like
        // "&6[X]" would otherwise show a literal '&'.
        final String pxprefix = ColorX.cx(NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix"));
        List<String> staffList = this.plugin.getConfig().getStringList("PlayerX-StaffList");
        
           for(String line : staffList) {
                // Each entry is sent as its own message, so a list of five entries produces five
                // chat lines.
                sdx.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(line).replace("%prefix%", pxprefix)));
           }
         return true;
    }
}
