/*
 * Stand-in for a Bukkit server, the host the plug-in runs in (the real one is not rebuilt). It loads
 * the plug-in that the plugin.yml on its class path names, as the real server does, with its data
 * folder under plugins/ in the server's folder; PlaceholderAPI's stand-in is installed unless the
 * server is started with the option nopapi. Typed lines are what players and the console do (see
 * USAGE); whatever a player is sent prints as "[player] text", the console's own as plain lines.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
	public static final String USAGE = "Lines: join <player> [world], quit <player>, op <player>, perm <player> <permission>, say <player> <text>, "
			+ "/<command> [args], world <player> <world>, hurt <player> <health> <food>, status <player>, sign <player> <l1>|<l2>|<l3>|<l4>, "
			+ "pack <player> <DECLINED|FAILED_DOWNLOAD|ACCEPTED|SUCCESSFULLY_LOADED>, ping, stop";
	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	/** Every player who ever joined, by lower-case name. */
	private final Map<String, Player> players = new LinkedHashMap<>();

	/** Loads and enables the plug-ins: PlaceholderAPI's stand-in first when asked for, then the plug-in. */
	public StandInServer(File folder, PrintStream out, boolean placeholderApi) throws ReflectiveOperationException {
		this.folder = folder;
		this.out = out;
		this.console = new CommandSender("CONSOLE", out);
		for (String name : List.of("world", "world_nether", "world_the_end")) {
			worlds.put(name, new World(name));
		}
		Bukkit.setServer(this);
		if (placeholderApi) {
			load(Map.of("name", "PlaceholderAPI", "version", "stand-in", "main", JavaPlugin.class.getName()));
		}
		load(FileConfiguration.read(getClass().getClassLoader().getResourceAsStream("plugin.yml")));
		for (JavaPlugin plugin : List.copyOf(pluginManager.getPlugins())) {
			pluginManager.enablePlugin(plugin);
		}
	}

	private void load(Map<String, Object> yaml) throws ReflectiveOperationException {
		JavaPlugin.loading = new PluginDescriptionFile(yaml);
		pluginManager.addPlugin((JavaPlugin) Class.forName(JavaPlugin.loading.getMain()).getDeclaredConstructor().newInstance());
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		StandInServer server = new StandInServer(new File("."), out, !Arrays.asList(args).contains("nopapi"));
		out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && server.run(line); line = in.readLine()) {
		}
	}

	/** Runs one console line; false once the line was stop. A line it can't read gets a one-line answer. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join" -> join(words[1], words.length > 2 ? words[2] : "world");
			case "quit" -> quit(player(words[1]));
			case "op" -> player(words[1]).setOp(true);
			case "perm" -> player(words[1]).addPermission(words[2]);
			case "say" -> say(player(words[1]), line.trim().split(" +", 3)[2]);
			case "world" -> player(words[1]).setWorld(world(words[2]));
			case "hurt" -> {
				Player player = player(words[1]);
				player.setHealth(Double.parseDouble(words[2]));
				player.setFoodLevel(Integer.parseInt(words[3]));
			}
			case "status" -> out.println(player(words[1]).status());
			case "sign" -> {
				player(words[1]);
				sign(line.trim().split(" +", 3)[2]);
			}
			case "pack" -> pluginManager.callEvent(new PlayerResourcePackStatusEvent(player(words[1]), PlayerResourcePackStatusEvent.Status.valueOf(words[2])));
			case "ping" -> ping();
			case "stop" -> {
				for (JavaPlugin plugin : pluginManager.getPlugins()) {
					pluginManager.disablePlugin(plugin);
				}
				return false;
			}
			default -> {
				if (!words[0].startsWith("/")) {
					throw new IllegalArgumentException(USAGE);
				}
				// Console commands fire no ServerCommandEvent in this stub, unlike Bukkit, which
				// calls one before running a command typed at the console.
				dispatch(console, line.trim().substring(1));
			}
			}
		} catch (RuntimeException e) {
			out.println("Cannot run \"" + line + "\": " + e.getMessage());
		}
		return true;
	}

	private Player player(String name) {
		return Objects.requireNonNull(getPlayer(name), name + " is not online");
	}

	private World world(String name) {
		return Objects.requireNonNull(getWorld(name), "no world " + name);
	}

	private void join(String name, String worldName) {
		World world = world(worldName);
		boolean playedBefore = players.containsKey(name.toLowerCase());
		Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, out));
		if (player.isOnline()) {
			throw new IllegalArgumentException(name + " is online already");
		}
		player.join(world, playedBefore);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
	}

	/** The player leaves; kicks end here too. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		player.quit();
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			console.sendMessage(message);
			for (Player player : getOnlinePlayers()) {
				player.sendMessage(message);
			}
		}
	}

	/** What a player types in the chat box: a command when it starts with /, else chat. */
	private void say(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatch(player, text.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new LinkedHashSet<>(getOnlinePlayers()));
		// The chat event is called here on the thread that reads the line, unlike Bukkit, which
		// fires AsyncPlayerChatEvent off the main thread when a player chats.
		pluginManager.callEvent(event);
		String shown = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
		console.sendMessage(shown);
		for (Player recipient : event.getRecipients()) {
			recipient.sendMessage(shown);
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		Command command = pluginManager.getPlugins().stream().map(plugin -> plugin.getCommand(words[0])).filter(Objects::nonNull).findFirst().orElse(null);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			console.sendMessage("Exception in command /" + commandLine + ": " + e);
		}
	}

	/** Lines are split at |; missing ones are empty. */
	private void sign(String text) {
		SignChangeEvent event = new SignChangeEvent(Arrays.copyOf((text + "|||").split("\\|", -1), 4));
		pluginManager.callEvent(event);
		out.println("sign: " + String.join("|", event.getLines()));
	}

	private void ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", getOnlinePlayers().size(), 20);
		pluginManager.callEvent(event);
		out.println("motd: " + event.getMotd());
		out.println("players: " + event.getNumPlayers() + "/" + event.getMaxPlayers());
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name finds a player in this stub, unlike Bukkit's
		// server, which falls back to the online player whose name starts with the given text.
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	@Override
	public World getWorld(String name) {
		// World names match case-sensitively in this stub, unlike Bukkit's server, which looks
		// worlds up by lower-cased name.
		return worlds.get(name);
	}

	@Override
	public OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}

	@Override
	public List<Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).toList();
	}

	@Override
	public File getWorldContainer() {
		return folder;
	}
}
