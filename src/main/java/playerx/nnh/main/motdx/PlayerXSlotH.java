/*
 * Changes only the max-player figure in server-list pings. When PlayerX-SlotX is true it shows
 * room for PlayerX-Slot_Joins more players than are online.
 */
package playerx.nnh.main.motdx;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

import playerx.nnh.main.NguyenNhanHau;

public class PlayerXSlotH implements Listener {

	private NguyenNhanHau plugin;

	public PlayerXSlotH(NguyenNhanHau plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerXSlotH(ServerListPingEvent event) {
		if (plugin.getConfig().getBoolean("PlayerX-SlotX")) {
			// With 10 online and PlayerX-Slot_Joins set to 1, the list shows 10/11.
			event.setMaxPlayers(event.getNumPlayers() + plugin.getConfig().getInt("PlayerX-Slot_Joins"));
		}
	}
}
