package playerx.nnh.main.fsx;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

/**
 * Colours sign text using & codes when PlayerX-ColorSignX is true in the config.
 */
public class PlayerXSNC  implements Listener {
    private NguyenNhanHau plugin;

    public PlayerXSNC(NguyenNhanHau plugin) {
        this.plugin=plugin;
        // Registers itself, so creating a second instance would handle every sign change twice.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    public PlayerXSNC(){
        
    }
    
    @EventHandler
    public void onColorSign(SignChangeEvent ex){
        if (plugin.getConfig().getBoolean("PlayerX-ColorSignX")) {
            // A sign has four lines, indexed 0 to 3.
            for (int i = 0; i < 4; i++) {
                String cl = ex.getLine(i);
                // Null and empty lines are left untouched.
                if(cl != null && !cl.equals("")) {
                    ex.setLine(i, ColorX.cx('&', cl));
                }
            }
        }
        plugin.getConfig().getBoolean("PlayerX-ColorSignX");
    }
}
