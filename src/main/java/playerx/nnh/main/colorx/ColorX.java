/*
 * Turns '&'-style color codes into the section-sign codes Minecraft chat renders, using Bukkit's
 * ChatColor.translateAlternateColorCodes. The one-string form fixes the marker to '&', so "&aHi"
 * becomes "§aHi", while the char form accepts any marker character.
 */
package playerx.nnh.main.colorx;

import java.net.InetAddress;
import java.util.List;

import org.bukkit.ChatColor;

public class ColorX {

    public static String cx(final String x) {
        return ChatColor.translateAlternateColorCodes('&', x);
    }

    public static String cx(final String string, final List<String> failedDownloadX) {
        return null;
    }

    public static String cx(final String replace, final String joinText) {
        return null;
    }

    public static String cx(final String message, final InetAddress realAddress) {
        return null;
    }

    public static String cx(final List<String> playerXSV) {
        return null;
    }

    public static String cx(final char c, final String line) {
        return ChatColor.translateAlternateColorCodes(c, line);
    }
}
