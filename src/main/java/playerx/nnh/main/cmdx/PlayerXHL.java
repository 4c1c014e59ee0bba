/*
 * Restores a player's health to 20.0, the default maximum of ten hearts: with no arguments the
 * sender themself (permission nnhplayerx.health), otherwise the online player named by the first
 * argument (permission nnhplayerx.set.health). The confirmation comes from the PlayerX-Health
 * template with %prefix% and %playerx% replaced and '&' codes translated. PlaceholderAPI then
 * fills it in for the healed player, and every path returns true.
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

public class PlayerXHL implements CommandExecutor{
        private NguyenNhanHau plugin;
    
    public PlayerXHL(NguyenNhanHau plugin) {
        this.plugin = plugin;
    }
    
     @Override
     public boolean onCommand(CommandSender sdx, Command cmdx, String labelx, String[] args) {
      
         // Without arguments the sender must be a Player; the console may only name a target.
         Player px = sdx instanceof Player ? (Player) sdx : null;
         String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
         
         if(args.length == 0){
             if(sdx.hasPermission("nnhplayerx.health")) {
                 px.setHealth(20.0);
                 px.sendMessage(PlaceholderAPI.setPlaceholders(px, ColorX.cx(this.plugin.getConfig().getString("PlayerX-Health").replace("%prefix%", pxprefix).replace("%playerx%", px.getDisplayName()))));
                 return true;
             }else{
               // The denial text fills in only %prefix% and skips PlaceholderAPI, unlike the
               // success message.
               sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
               return true;
             }
         }
         
         // Only args[0] picks the target; the permission for healing oneself is not checked on
         // this path.
         final Player TGPlayerX = Bukkit.getPlayer(args[0]);
         
         if ( (sdx.hasPermission("nnhplayerx.set.health")) && (TGPlayerX != null) ) {
                TGPlayerX.setHealth(20.0);
                TGPlayerX.sendMessage(PlaceholderAPI.setPlaceholders(TGPlayerX, ColorX.cx(this.plugin.getConfig().getString("PlayerX-Health").replace("%prefix%", pxprefix).replace("%playerx%", TGPlayerX.getDisplayName()))));
           }else{
             // Covers both a missing permission and a name with no online match, so the sender
             // cannot tell the two apart.
             sdx.sendMessage(ColorX.cx(this.plugin.getConfig().getString("PlayerX-Permissions").replace("%prefix%", pxprefix)));
           }
         return true;
     }   
}
