/*
 * Asks the marketplace's update address for the newest version of a resource. The address is the
 * playerx.update.url system property (the public address when unset) with the resource id
 * appended, so a run can point it at a file of this machine instead.
 */
package playerx.nnh.main;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;

public class UpdateCheckerX {
	private NguyenNhanHau plugin;
	private int resourceId;

	public UpdateCheckerX(NguyenNhanHau plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * Hands the newest version string to the consumer, off the server's main thread. When the
	 * address can't be read, one warning is logged and the consumer is not called.
	 */
	public void getVersion(final Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String address = System.getProperty("playerx.update.url", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
			try (InputStream in = new URL(address).openStream(); Scanner scanner = new Scanner(in)) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException e) {
				this.plugin.getLogger().warning("Cannot look for updates: " + e.getMessage());
			}
		});
	}
}
