/*
 * Cancels any command whose name appears in PlayerX-AntiCMD when a non-op player runs it, and
 * sends that player the configured block message.
 */
package playerx.nnh.main.cmdx;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import playerx.nnh.main.NguyenNhanHau;
import playerx.nnh.main.colorx.ColorX;

public class PlayerXBL implements Listener{
	@EventHandler
    public void onPlayerXBL(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		String pxprefix = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix");
		List<String> pxanticmds = NguyenNhanHau.getInstance().getConfig().getStringList("PlayerX-AntiCMD");	
		String[] args = event.getMessage().split(" ");
		// Every slash is removed from the first word, which is then matched ignoring case, as the
		// server runs commands, so /pl x and /PL both match an entry pl.
		if (pxanticmds.stream().anyMatch(args[0].replace("/","")::equalsIgnoreCase) && !p.isOp()) {
			event.setCancelled(true);
			String pxmsgblock = NguyenNhanHau.getInstance().getConfig().getString("PlayerX-BlockMessage").replace("%prefix%", pxprefix);
			p.sendMessage(ColorX.cx(pxmsgblock));
			return;
		}
	}
}
