/*
 * Answers the command by sending the sender the PlayerX-Discord config message with %prefix%
 * replaced and '&' codes translated. Arguments are ignored, no permission is checked here, and
 * true is always returned.
 */
package playerx.nnh.main.infoserverx;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXDC implements CommandExecutor{
       private NguyenNhanHau plugin;

    public PlayerXDC(NguyenNhanHau plugin) {
        this.plugin = plugin;
    }
    
     @Override
     public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {

         String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
         // The prefix is inserted before translation, so its own '&' codes get colored as well.
         sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Discord").replace("%prefix%", pxprefix)));
         return true;
     }   
}
