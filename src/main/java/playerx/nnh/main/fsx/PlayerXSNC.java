/*
 * Translates '&' color codes in sign text when a player finishes editing a sign, but only while
 * the config flag PlayerX-ColorSignX is true.
 */
package playerx.nnh.main.fsx;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXSNC  implements Listener {
    private NguyenNhanHau plugin;

    public PlayerXSNC(NguyenNhanHau plugin) {
        this.plugin=plugin;
        // Registering in the constructor means that building the listener with the plugin is all
        // it takes to activate it.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    public PlayerXSNC(){
        
    }
    
    @EventHandler
    public void onColorSign(SignChangeEvent event){
        // The flag is read on every event, so a config change applies without re-registering.
        if (plugin.getConfig().getBoolean("PlayerX-ColorSignX")) {
            // A sign has four lines, indices 0 to 3; null or empty lines are left as they are.
            for (int i = 0; i < 4; i++) {
                String line = event.getLine(i);
                if(line != null && !line.equals("")) {
                    event.setLine(i, ColorX.cx('&', line));
                }
            }
        }
    }
}
