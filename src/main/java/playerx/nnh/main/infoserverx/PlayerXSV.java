/*
 * Sends the sender each entry of the config list PlayerX-ServerList in order, one message per
 * entry. Every entry is color-translated, gets the pre-colored prefix in place of %prefix%, and
 * then has PlaceholderAPI placeholders filled in. A missing or empty list sends nothing.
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

public class PlayerXSV implements CommandExecutor {
        
        private NguyenNhanHau plugin;

        public PlayerXSV(NguyenNhanHau plugin) {
            this.plugin=plugin;
        }
    
    @Override
    public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
        // PlaceholderAPI resolves against the sender when it is a Player; the console gives null.
        final Player px = sdx instanceof Player ? (Player)sdx : null;
        // Translated up front because the prefix is inserted after the line's own translation; a
        // raw "&b[S]" would otherwise stay uncolored.
        final String pxprefix = ColorX.cx(NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix"));
        final List<String> serverList = this.plugin.getConfig().getStringList("PlayerX-ServerList");
        
           for(final String line : serverList) {
                // PlaceholderAPI runs last, so any placeholder text that comes from the prefix is
                // also filled in.
                sdx.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(line).replace("%prefix%", pxprefix)));
           }
         return true;
    }
    
}
