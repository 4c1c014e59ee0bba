/*
 * Plugin entry point: on enable it writes the default config, stores a static instance for code
 * that has no plugin reference, and registers the command-blocking and other listeners. It then
 * checks for an update and for PlaceholderAPI, and binds each command name to its executor.
 * Executors and listeners read their messages from the shared config and expand %prefix% and
 * %playerx% themselves. This class handles only /playerx, which shows the configured help list or
 * reloads the config. saveDefaultConfig must run before anything reads config values, and the
 * static instance must be set before any event reaches PlayerXBL.
 */
package playerx.nnh.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import playerx.nnh.main.chatfx.PlayerXChat;
import playerx.nnh.main.cmdx.PlayerXBL;
import playerx.nnh.main.cmdx.PlayerXFD;
import playerx.nnh.main.cmdx.PlayerXFL;
import playerx.nnh.main.cmdx.PlayerXGMA;
import playerx.nnh.main.cmdx.PlayerXGMC;
import playerx.nnh.main.cmdx.PlayerXGMP;
import playerx.nnh.main.cmdx.PlayerXGMS;
import playerx.nnh.main.cmdx.PlayerXHL;
import playerx.nnh.main.colorx.ColorX;
import playerx.nnh.main.fsx.PlayerXSNC;
import playerx.nnh.main.infoserverx.PlayerXDC;
import playerx.nnh.main.infoserverx.PlayerXFB;
import playerx.nnh.main.infoserverx.PlayerXFR;
import playerx.nnh.main.infoserverx.PlayerXIG;
import playerx.nnh.main.infoserverx.PlayerXSF;
import playerx.nnh.main.infoserverx.PlayerXSV;
import playerx.nnh.main.infoserverx.PlayerXTT;
import playerx.nnh.main.infoserverx.PlayerXTW;
import playerx.nnh.main.infoserverx.PlayerXWS;
import playerx.nnh.main.infoserverx.PlayerXYT;
import playerx.nnh.main.messagex.PlayerXJM;
import playerx.nnh.main.messagex.PlayerXQM;
import playerx.nnh.main.motdx.PlayerXMotd;
import playerx.nnh.main.motdx.PlayerXSlotH;
import playerx.nnh.main.rspx.PlayerXRSPH;
import playerx.nnh.main.worldx.PlayerXWC;

public class NguyenNhanHau extends JavaPlugin implements Listener {
	/**
	 * Set in onEnable and read by classes such as PlayerXBL through getInstance; it stays null
	 * until onEnable runs.
	 */
	private static NguyenNhanHau instance;
    public static NguyenNhanHau getInstance() {
        return instance;
    }
    /**
     * Colored prefix read once, when the plugin object is constructed and before onEnable runs.
     * reloadConfig does not refresh it, so /playerx reload leaves this value unchanged, while
     * executors that read PlayerX-Prefix on each call see the new one.
     */
    public String PREFIX = ColorX.cx(this.getConfig().getString("PlayerX-Prefix"));
    public void onEnable() {
        // Copies the bundled config.yml to the data folder only when no file exists there, so
        // edits made by the server owner are kept.
        saveDefaultConfig();
        instance = this;
        /*
         * Register Listener [PlayerX-Events]
         */
        Bukkit.getPluginManager().registerEvents(new PlayerXBL(),this);
       	new PlayerXSNC(this);
        
        /*
         * Plugin Check Update
         */
        new UpdateCheckerX(this, 104099).getVersion(version -> {
			if (this.getDescription().getVersion().equals(version)) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[&ePlayerX&b] &eThere is not a new update available."));
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[&ePlayerX&b] &cThere is a new update available."));
			}
		});
		// The chat listener and the command executors call PlaceholderAPI.setPlaceholders, so
		// without PlaceholderAPI the plugin disables itself.
		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			Bukkit.getPluginManager().registerEvents(this,this);
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[&ePlayerX&b] &cCould not find PlaceholderAPI! This plugin is required."));
			Bukkit.getPluginManager().disablePlugin(this);
		}
        
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eLoading Config..."));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3<================&b[ &ePlayerX 2.2 Build &b]&3================>"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&dDeveloper By&f: &eExampleDev"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&4!&7] &cThanks for using this plugin"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3<================&b[ &ePlayerX 2.2 Build &b]&3================>"));
		// Each name must be declared in the plugin's plugin.yml, since getCommand returns null for
		// undeclared names and setExecutor would then throw.
		this.getCommand("fly").setExecutor(new PlayerXFL(this));
		this.getCommand("gms").setExecutor(new PlayerXGMS(this));
		this.getCommand("gmc").setExecutor(new PlayerXGMC(this));
		this.getCommand("gma").setExecutor(new PlayerXGMA(this));
		this.getCommand("gmp").setExecutor(new PlayerXGMP(this));
		this.getCommand("feed").setExecutor(new PlayerXFD(this));
		this.getCommand("health").setExecutor(new PlayerXHL(this));
		this.getCommand("facebook").setExecutor(new PlayerXFB(this));
		this.getCommand("discord").setExecutor(new PlayerXDC(this));
		this.getCommand("youtube").setExecutor(new PlayerXYT(this));
		this.getCommand("forums").setExecutor(new PlayerXFR(this));
		this.getCommand("website").setExecutor(new PlayerXWS(this));
		this.getCommand("instagram").setExecutor(new PlayerXIG(this));
		this.getCommand("tiktok").setExecutor(new PlayerXTT(this));
		this.getCommand("twitter").setExecutor(new PlayerXTW(this));
		this.getCommand("serverlist").setExecutor(new PlayerXSV(this));
		this.getCommand("stafflist").setExecutor(new PlayerXSF(this));
		// These objects are not stored. PlayerXChat, for example, registers itself as a listener
		// in its constructor, so the server's listener list holds the only reference.
		new PlayerXJM(this); new PlayerXQM(this); new PlayerXChat(this); new PlayerXMotd(this); 
		new PlayerXSlotH(this); new PlayerXRSPH(this); new PlayerXWC(this);
		
    }
    public void onDisable() {
    	this.reloadConfig();
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSave Config"));
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3<================&b[ &ePlayerX 2.2 Build &b]&3================>"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&dDeveloper By&f: &eExampleDev"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&4!&7] &cThanks for using this plugin"));
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3<================&b[ &ePlayerX 2.2 Build &b]&3================>"));
    }
    /**
     * Handles only /playerx from players; console senders and unknown subcommands get no reply.
     * True is returned in every case, so Bukkit never prints the usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("playerx") && sender instanceof Player) {
            if(args.length == 0) {
            	if (sender.hasPermission("nnhplayerx.help")) {
            		// Each help line is colored first and then has %prefix% replaced with the
            		// already colored PREFIX. An absent list key gives an empty list and prints
            		// nothing.
            		List<String> playerxhelp = this.getConfig().getStringList("PlayerX-Help");
            		for (String line : playerxhelp) {
            			sender.sendMessage(ColorX.cx(line).replace("%prefix%", this.PREFIX));
            		}
            		return true;
            	} else {
            		sender.sendMessage(ColorX.cx(this.getConfig().getString("PlayerX-Permissions")).replace("%prefix%", PREFIX));
            		return true;
            	}
            } 
            // Reload re-reads config.yml from disk, so the message sent next already comes from
            // the new file.
            if(args[0].equalsIgnoreCase("reload") && sender instanceof Player) {
                if (sender.hasPermission("nnhplayerx.reload")) {
                	this.reloadConfig();
                	sender.sendMessage(ColorX.cx(this.getConfig().getString("PlayerX-Reload")).replace("%prefix%", PREFIX));
                	 return true;
                 } else {
                 	sender.sendMessage(ColorX.cx(this.getConfig().getString("PlayerX-Permissions")).replace("%prefix%", PREFIX));
                 	return true;
                 }
            }
        }
        return true;
    }
}
