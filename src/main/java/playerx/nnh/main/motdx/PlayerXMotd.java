/*
 * Replaces the server-list MOTD with two configured lines, PlayerX-MotdA above PlayerX-MotdB, but
 * only while PlayerX-MotdX is true; otherwise the ping is left untouched.
 */
package playerx.nnh.main.motdx;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXMotd implements Listener {

    private NguyenNhanHau plugin;
    private Player p;

    public PlayerXMotd(NguyenNhanHau plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerXMotd(ServerListPingEvent event) {
        if (plugin.getConfig().getBoolean("PlayerX-MotdX")) {
        // Each line goes through ColorX.cx first and then PlaceholderAPI, using the field p as the
        // player argument.
        String PlayerXMotdA = PlaceholderAPI.setPlaceholders(p, (ColorX.cx(plugin.getConfig().getString("PlayerX-MotdA"))));
        String PlayerXMotdB = PlaceholderAPI.setPlaceholders(p, (ColorX.cx(plugin.getConfig().getString("PlayerX-MotdB"))));
		// Any '&' still present after that processing is dropped from both lines, so it never
		// reaches the server list.
		PlayerXMotdA = PlayerXMotdA.replace("&", "");
		PlayerXMotdB = PlayerXMotdB.replace("&", "");
        // The newline splits the MOTD into its two rows in the list.
        event.setMotd(PlayerXMotdA + "\n" + PlayerXMotdB);
    }
    }
}
