/*
 * Replies to any sender with the PlayerX-Youtube config message, with %prefix% filled in and '&'
 * codes translated. Extra arguments are ignored and true is always returned.
 */
package playerx.nnh.main.infoserverx;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXYT implements CommandExecutor {

        private NguyenNhanHau plugin;

        public PlayerXYT(NguyenNhanHau plugin) {
            this.plugin = plugin;
        }    
    
    @Override
    public boolean onCommand(final CommandSender sdx, final Command cmdx, final String labelx, final String[] args) {
        String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
        // The prefix goes in before translation, so a prefix like "&c[Y]" arrives colored.
        sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Youtube").replace("%prefix%", pxprefix)));
        return true;
    }
}
