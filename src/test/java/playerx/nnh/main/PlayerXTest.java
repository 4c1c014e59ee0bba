/*
 * Drives the PlayerX plug-in end to end through StandInServer: a test may rewrite config.yml in a
 * temporary folder, then starts the server with start, feeds it console lines with run and checks
 * the printed text with assertShows. All output goes to one shared ByteArrayOutputStream, which
 * run empties after each batch, so each assertion sees only what its own lines printed. The update
 * check is pointed at a file in the same folder through the playerx.update.url property, and start
 * waits for its answer before returning. A player's messages print as "[name] text", so checks on
 * what a player was sent include that tag.
 */
package playerx.nnh.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each job run as the host runs it: the plug-in loaded from its plugin.yml by the stand-in server,
 * with the bundled config.yml, and driven by the server's console lines.
 */
class PlayerXTest {
	/**
	 * Expected prefix of the plug-in's replies, with section signs; REFUSED is the refusal that
	 * follows it.
	 */
	private static final String PREFIX = "§b[§ePlayerX§b] ";
	private static final String REFUSED = PREFIX + "§cYou do not have permission to do that.";

	/**
	 * JUnit gives each test a fresh empty folder, used as the server's folder: config goes to
	 * plugins/PlayerX under it and the update file to its top.
	 */
	@TempDir
	Path folder;
	/**
	 * Written by the server's PrintStream and emptied by run, so it holds only what was printed
	 * since the last run or start.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Set by start; calling run before start throws NullPointerException.
	 */
	private StandInServer server;

	/** Writes the bundled config.yml to the data folder, with each "key: value" line (and a list's items) set as given. */
	private void config(String... lines) throws IOException {
		// Each call starts again from the bundled copy, so a second call drops the first call's
		// edits from the file.
		String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8);
		for (String line : lines) {
			// The key is the text before the first colon; in multiline mode the pattern takes that
			// key's line plus any following "  - item" lines, so "PlayerX-AntiCMD: [discord]"
			// swaps a block list for that one line. A key missing from the bundled file matches
			// nothing and is not written.
			config = config.replaceAll("(?m)^" + line.split(":")[0] + ":.*(\\n  - .*)*$", line);
		}
		Path file = folder.resolve("plugins/PlayerX/config.yml");
		// Needed because config may run before start has made plugins/PlayerX, as in the AntiCMD
		// test.
		Files.createDirectories(file.getParent());
		Files.writeString(file, config);
	}

	/** Starts the server with the update address answering this version (null: unreadable); returns what the start printed. */
	private String start(boolean placeholderApi, String version) throws Exception {
		if (version != null) {
			// UpdateCheckerX appends its resource id to the address set below, so this file is
			// what it reads when that id is 104099.
			Files.writeString(folder.resolve("104099"), version);
		}
		// A folder URI ends in a slash, so appending the id names the file above; for null the
		// base is the missing "none" path, because an earlier start in the same test may have left
		// 104099 behind, and reading fails with an IOException.
		System.setProperty("playerx.update.url", folder.resolve(version == null ? "none" : "").toUri().toString());
		// With autoflush each println reaches output at once, which the wait loop below relies on.
		server = new StandInServer(folder.toFile(), new PrintStream(output, true, UTF_8), placeholderApi);
		// The answer comes from another thread, so this polls up to 500 times 10 ms, about five
		// seconds, for any text with "update" (either verdict or the warning), and goes on if none
		// appears.
		for (int i = 0; i < 500 && !output.toString(UTF_8).contains("update"); i++) {
			Thread.sleep(10);
		}
		// With no lines, run only collects and clears what the start printed.
		return run();
	}

	private String start() throws Exception {
		// 2.2 is the version the default start treats as current.
		return start(true, "2.2");
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// Read then reset, so the next run or start returns only its own output; a test needing
		// two checks on one batch keeps the returned string.
		String printed = output.toString(UTF_8);
		output.reset();
		return printed;
	}

	/**
	 * Checks containment only, so order and extra text go unchecked; absence is proved with
	 * assertFalse on the returned string.
	 */
	private static void assertShows(String printed, String... lines) {
		for (String line : lines) {
			assertTrue(printed.contains(line), () -> "expected " + line + " in:\n" + printed);
		}
	}

	@Test
	void startWritesTheConfigAndPrintsTheBanner() throws Exception {
		assertShows(start(), "§eLoading Config...", "§ePlayerX 2.2 Build");
		// The file can only come from the start, since no config call came first.
		assertTrue(Files.exists(folder.resolve("plugins/PlayerX/config.yml")));
	}

	@Test
	void startWithoutPlaceholderApiDisablesThePlugin() throws Exception {
		assertShows(start(false, "2.2"), "§cCould not find PlaceholderAPI! This plugin is required.", "§eSave Config");
		// The plug-in is disabled, so Command.execute refuses /fly with a message ending in
		// "plugin is disabled".
		assertShows(run("join Steve", "op Steve", "say Steve /fly"), "plugin is disabled");
	}

	@Test
	void updateCheckTellsWhetherANewerVersionExists() throws Exception {
		assertShows(start(true, "2.2"), "§eThere is not a new update available.");
		assertShows(start(true, "2.3"), "§cThere is a new update available.");
		// A failed check must still let the start print the banner.
		assertShows(start(true, null), "[PlayerX] WARNING: Cannot look for updates", "§ePlayerX 2.2 Build");
	}

	@Test
	void stopReloadsTheConfigAndPrintsTheBanner() throws Exception {
		start();
		config("PlayerX-Prefix: '&cEdited'");
		assertShows(run("stop"), "§eSave Config", "§dDeveloper By");
		// The file was edited after start, so this value shows stop read it into the plug-in's
		// in-memory config.
		assertEquals("&cEdited", NguyenNhanHau.getInstance().getConfig().getString("PlayerX-Prefix"));
	}

	@Test
	void playerxShowsTheHelpListToPermittedPlayersOnly() throws Exception {
		start();
		assertShows(run("join Steve", "say Steve /playerx"), "[Steve] " + REFUSED);
		// The same line is refused first and answered once nnhplayerx.help is given.
		assertShows(run("perm Steve nnhplayerx.help", "say Steve /playerx"), "[Steve] " + PREFIX + "§e/fly [player] §7- toggle flight");
	}

	@Test
	void reloadRereadsTheConfigFromDisk() throws Exception {
		start();
		config("PlayerX-Reload: '&dRead again'");
		// The edited text reaching Steve shows reload read the file again.
		assertShows(run("join Steve", "perm Steve nnhplayerx.reload", "say Steve /playerx reload"), "[Steve] §dRead again");
	}

	@Test
	void flyTogglesFlightForTheSenderOrATarget() throws Exception {
		start();
		run("join Steve", "join Alex", "perm Steve nnhplayerx.fly", "perm Steve nnhplayerx.set.fly");
		// /gmc leaves Steve allowed to fly but not flying (setGameMode keeps flying false), so the
		// first /fly reporting "disabled" shows the toggle follows the may-fly flag; Alex is
		// toggled twice, on then off.
		assertShows(run("/gmc Steve", "say Steve /fly", "status Steve"), "[Steve] " + PREFIX + "§cFlight disabled for §eSteve§c.", "Steve: CREATIVE, health 20.0, food 20, flying false, may fly false");
		assertShows(run("say Steve /fly", "status Steve"), "[Steve] " + PREFIX + "§aFlight enabled for §eSteve§a.", "flying true, may fly true");
		assertShows(run("say Steve /fly Alex", "say Steve /fly Alex", "status Alex"), "[Steve] " + PREFIX + "§cFlight disabled for §eAlex§c.", "Alex: SURVIVAL, health 20.0, food 20, flying false, may fly false");
	}

	@Test
	void gameModeCommandsSetTheModeOfTheSenderOrATarget() throws Exception {
		start();
		run("join Steve", "join Alex", "op Steve");
		for (String command : List.of("gmc CREATIVE", "gma ADVENTURE", "gmp SPECTATOR", "gms SURVIVAL")) {
			String[] words = command.split(" ");
			// /gmc first makes the later command visibly change the mode; for gmc itself it only
			// shows the mode stays creative.
			assertShows(run("say Steve /gmc", "say Steve /" + words[0], "status Steve"), "Steve: " + words[1]);
			// The target also gets the notice, tagged [Alex].
			assertShows(run("say Steve /gmc Alex", "say Steve /" + words[0] + " Alex", "status Alex"), "Alex: " + words[1], "[Alex] " + PREFIX + "§eAlex §ais now in");
		}
	}

	@Test
	void feedFillsTheHungerOfTheSenderOrATarget() throws Exception {
		start();
		run("join Steve", "join Alex", "op Steve", "hurt Steve 20 3", "hurt Alex 20 3");
		assertShows(run("say Steve /feed", "say Steve /feed Alex", "status Steve", "status Alex"), "Steve: SURVIVAL, health 20.0, food 20,", "Alex: SURVIVAL, health 20.0, food 20,", "[Alex] " + PREFIX + "§eAlex §ahas been fed.");
	}

	@Test
	void healthHealsTheSenderOrATarget() throws Exception {
		start();
		run("join Steve", "join Alex", "op Steve", "hurt Steve 4 20", "hurt Alex 4 20");
		assertShows(run("say Steve /health", "say Steve /health Alex", "status Steve", "status Alex"), "Steve: SURVIVAL, health 20.0,", "Alex: SURVIVAL, health 20.0,", "[Alex] " + PREFIX + "§eAlex §ahas been healed.");
	}

	@Test
	void theConsoleRunsPlayerCommandsOnATarget() throws Exception {
		start();
		run("join Steve", "hurt Steve 4 3");
		for (String command : List.of("gma ADVENTURE", "gmp SPECTATOR", "gmc CREATIVE", "gms SURVIVAL")) {
			String[] words = command.split(" ");
			assertShows(run("/" + words[0] + " Steve", "status Steve"), "Steve: " + words[1]);
		}
		// The loop ends in survival, so /fly turns flight on, giving flying true and may fly true.
		assertShows(run("/feed Steve", "/health Steve", "/fly Steve", "status Steve"), "Steve: SURVIVAL, health 20.0, food 20, flying true, may fly true");
		// From the console %player_name% is expected as written, with no player name to fill in.
		assertShows(run("/serverlist", "/stafflist"), PREFIX + "§eServers for §b%player_name%§e:", "§7- §aModerator");
	}

	@Test
	void infoCommandsAnswerAnySender() throws Exception {
		start();
		String printed = run("/facebook", "/discord", "/youtube", "/forums", "/website", "/instagram", "/tiktok", "/twitter");
		for (String name : List.of("Facebook", "Discord", "YouTube", "Forums", "Website", "Instagram", "TikTok", "Twitter")) {
			// Only each line's start is checked, so the configured links may change freely.
			assertShows(printed, PREFIX + "§e" + name + ": §bhttps://");
		}
	}

	@Test
	void serverAndStaffListsSendTheirLinesWithPlaceholders() throws Exception {
		start();
		assertShows(run("join Steve", "say Steve /serverlist", "say Steve /stafflist"), "[Steve] " + PREFIX + "§eServers for §bSteve§e:", "[Steve] §7- §aModerator");
	}

	@Test
	void listedCommandsAreBlockedForNonOpsOnly() throws Exception {
		config("PlayerX-AntiCMD: [discord]");
		start();
		run("join Steve", "join Alex", "op Steve");
		String blocked = run("say Alex /discord");
		assertShows(blocked, "[Alex] " + PREFIX + "§cYou may not use that command.");
		assertFalse(blocked.contains("Discord:"));
		// Blocking ignores case.
		assertShows(run("say Alex /DISCORD"), "[Alex] " + PREFIX + "§cYou may not use that command.");
		assertShows(run("say Steve /discord"), "[Steve] " + PREFIX + "§eDiscord:");
	}

	@Test
	void chatUsesTheConfiguredFormatAndKeepsPercentSigns() throws Exception {
		start();
		// Recipients see String.format(format, name, message), so text put raw into the format
		// would make "% o" a conversion; the line must arrive unchanged.
		assertShows(run("join Steve", "join Alex", "say Steve 50% off"), "[Alex] §7Steve §8> §f50% off");
	}

	@Test
	void worldChatStaysInsideListedWorlds() throws Exception {
		config("PlayerX-WorldChatX: true", "PlayerX-ListWorld_Chat: [lobby, world_nether]");
		start();
		// Both worlds are listed, yet each message below reaches only its sender, so listed worlds
		// keep their chat apart.
		run("join Steve", "join Alex world_nether");
		String nether = run("say Alex down here");
		assertShows(nether, "[Alex] §7Alex §8> §fdown here");
		assertFalse(nether.contains("[Steve]"));
		String overworld = run("say Steve up here");
		assertShows(overworld, "[Steve] §7Steve §8> §fup here");
		assertFalse(overworld.contains("[Alex]"));
	}

	@Test
	void joinGreetsAFirstJoinAndWelcomesALaterOne() throws Exception {
		start();
		assertShows(run("join Steve"), "[Steve] " + PREFIX + "§aWelcome §eSteve §ato the server for the first time!");
		// Quit then join again makes hasPlayedBefore true, so the first-time greeting must not
		// appear.
		String again = run("quit Steve", "join Steve");
		assertShows(again, "[Steve] " + PREFIX + "§eSteve §ajoined the server.");
		assertFalse(again.contains("first time"));
	}

	@Test
	void quitIsAnnounced() throws Exception {
		start();
		assertShows(run("join Steve", "join Alex", "quit Alex"), "[Steve] " + PREFIX + "§eAlex §cleft the server.");
	}

	@Test
	void pingShowsTheConfiguredMotd() throws Exception {
		start();
		assertShows(run("ping"), "motd: §b§lPlayerX §eServer\n§7Welcome, have fun!");
	}

	@Test
	void pingShowsOnlinePlayersPlusTheConfiguredSlots() throws Exception {
		start();
		// Two players online and an expected maximum of 3 mean one configured slot.
		assertShows(run("join Steve", "join Alex", "ping"), "players: 2/3");
	}

	@Test
	void resourcePackIsSentOnJoinAndEachAnswerHandled() throws Exception {
		config("PlayerX-ResourcePack: true");
		start();
		assertShows(run("join Steve", "join Alex", "join Bob"), "[Steve] is asked to load the resource pack https://www.example.com/pack.zip");
		// Accepted and loaded only inform Steve; declined and failed download kick Alex and Bob
		// with different texts, and kickPlayer prints "name was kicked: " and quits the player.
		assertShows(run("pack Steve ACCEPTED", "pack Steve SUCCESSFULLY_LOADED", "pack Alex DECLINED", "pack Bob FAILED_DOWNLOAD"),
				"[Steve] " + PREFIX + "§aLoading the resource pack...", "[Steve] " + PREFIX + "§aThe resource pack is loaded.",
				"Alex was kicked: " + PREFIX + "§cYou must accept the resource pack to play here, Alex.", "Bob was kicked: " + PREFIX + "§cThe resource pack could not be downloaded, Bob.");
	}

	@Test
	void signsAreColoured() throws Exception {
		start();
		// The sign's lines show joined by |, the last two empty; & codes must become § codes.
		assertShows(run("join Steve", "sign Steve &aHi|&bthere||"), "sign: §aHi|§bthere||");
	}

	@Test
	void featuresTurnedOffLeaveTheServersOwnBehaviour() throws Exception {
		config("PlayerX-JoinMessageX: false", "PlayerX-QuitMessageX: false", "PlayerX-Chat: false", "PlayerX-MotdX: false", "PlayerX-SlotX: false");
		start();
		String printed = run("join Steve", "join Alex", "quit Alex", "say Steve hi", "ping");
		assertFalse(printed.contains("joined") || printed.contains("left"), printed);
		// "<Steve> hi" is AsyncPlayerChatEvent's default format, and this motd and 20 slots are
		// the server's own.
		assertShows(printed, "[Steve] <Steve> hi", "motd: A Minecraft Server", "players: 1/20");
		// This rewrites the whole file from the bundled copy, so after the reload only ColorSignX
		// is off; the reload needs the op.
		config("PlayerX-ColorSignX: false");
		assertShows(run("op Steve", "say Steve /playerx reload", "sign Steve &aHi|&bthere||"), "sign: &aHi|&bthere||");
	}

	@Test
	void playerCommandsRefuseMissingPermissionsAndUnknownTargets() throws Exception {
		start();
		run("join Steve", "join Alex", "op Steve", "perm Alex nnhplayerx.fly", "perm Alex nnhplayerx.feed");
		for (String command : List.of("fly", "gms", "gmc", "gma", "gmp", "feed", "health")) {
			assertShows(run("say Alex /" + command + " Steve"), "[Alex] " + REFUSED);
			// A missing target gets the same refusal as a missing permission.
			assertShows(run("say Steve /" + command + " Nobody"), "[Steve] " + REFUSED);
		}
		// Status shows neither player changed by the refused commands.
		assertShows(run("say Alex /gmc", "say Alex /health", "status Steve", "status Alex"), "[Alex] " + REFUSED, "Alex: SURVIVAL", "Steve: SURVIVAL, health 20.0, food 20, flying false");
	}
}
