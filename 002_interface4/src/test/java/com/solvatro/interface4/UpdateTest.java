/*
 * Checks the plugin's update flow against a JUnit temp folder used as the update site. Before each
 * test the folder holds a JSON record announcing 2.0.0 and a jar body, and the "update-site"
 * property points at it. Each test starts a server through Host, then drives it with the update
 * command, player joins, ticks or direct VersionUtils calls. It then checks the console or player
 * messages and the bytes written to plugins/Interface4.jar. The messages show the running plugin
 * as v1.0.0, so 2.0.0 counts as newer.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvatro.interface4.util.VersionUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateTest {
	private static final String PREFIX = "\u00A76Interface4 \u00A78\u00A7l> \u00A77";
	/**
	 * Starts with the zip signature; each download is compared to these bytes one for one.
	 */
	private static final byte[] JAR = {'P', 'K', 3, 4, 42};
	/**
	 * Relative to the working directory and shared by all tests, so setup deletes it first; a
	 * leftover from another test would otherwise pass the download assertions.
	 */
	private static final Path DOWNLOADED = Path.of("plugins/Interface4.jar");

	@TempDir
	Path site;

	@BeforeEach
	void publishVersion2() throws Exception {
		System.setProperty("update-site", site.toString());
		// The JSON record and the jar are both named after resource id 102119, which the tests
		// also pass to VersionUtils.
		Files.writeString(site.resolve("102119.json"), "{\"id\":102119,\"current_version\":\"2.0.0\"}\n");
		Files.write(site.resolve("102119.jar"), JAR);
		Files.deleteIfExists(DOWNLOADED);
	}

	@Test
	void updateCommandDownloadsANewerVersion() throws Exception {
		Server server = Host.start();
		server.dispatchCommand(server.getConsoleSender(), "i4 update");
		// Only the last two console lines are compared, so earlier output does not matter.
		assertEquals(List.of(PREFIX + "Updated to v2.0.0", PREFIX + "Please restart your server to see changes"), tail(server.getConsoleSender().messages, 2));
		assertArrayEquals(JAR, Files.readAllBytes(DOWNLOADED));

		// The site's version now equals the running v1.0.0, so the second command reports up to
		// date instead of downloading.
		Files.writeString(site.resolve("102119.json"), "{\"current_version\":\"1.0.0\"}");
		server.dispatchCommand(server.getConsoleSender(), "i4 update");
		assertEquals(List.of(PREFIX + "Already up to date!"), tail(server.getConsoleSender().messages, 1));
	}

	@Test
	void opsWhoJoinAreToldTenTicksLater() throws Exception {
		Server server = Host.start();
		Player op = player("Op", true), guest = player("Guest", false);
		server.join(op);
		server.join(guest);
		// Nine ticks pass silently; the tenth delivers the notice, and only to the op.
		server.tick(9);
		assertEquals(List.of(), op.messages);
		server.tick(1);
		assertEquals(List.of(PREFIX + "Interface4 v2.0.0 is available (Current: v1.0.0)", PREFIX + "https://www.spigotmc.org/resources/interface4.102119/"), op.messages);
		assertEquals(List.of(), guest.messages);

		// A new server with update checking turned off tells a joining op nothing, even after 20
		// ticks.
		server = Host.startWithConfig("update-checking: false\n");
		Player other = player("Other", true);
		server.join(other);
		server.tick(20);
		assertEquals(List.of(), other.messages);
	}

	@Test
	void autoUpdateRunsFortyTicksAfterEnable() throws Exception {
		Server server = Host.startWithConfig("auto-update: true\nauto-restart: false\n");
		// The download waits for tick 40 exactly: nothing exists after 39 ticks, and the jar is
		// there after one more.
		server.tick(39);
		assertFalse(Files.exists(DOWNLOADED));
		server.tick(1);
		assertArrayEquals(JAR, Files.readAllBytes(DOWNLOADED));
		assertEquals("[Interface4] \u00A7cInterface4 has auto-updated. Please restart server to see changes.", tail(server.getConsoleSender().messages, 1).get(0));
		assertTrue(server.isRunning());

		// With auto-restart on, the same 40 ticks leave the server no longer running.
		server = Host.startWithConfig("auto-update: true\nauto-restart: true\n");
		server.tick(40);
		assertTrue(server.getConsoleSender().messages.contains("[Interface4] \u00A7cInterface4 has auto-updated. Restarting server to see changes."));
		assertFalse(server.isRunning());
	}

	@Test
	void byUrlCallsReadTheGivenAddressAndFallBackWhenItFails() throws Exception {
		Host.start();
		Plugin plugin = Host.plugin();
		Path version = Files.writeString(site.resolve("version.txt"), "3.0.0\n");
		// Both are file URLs inside the temp folder; the second names a file that is never
		// written.
		String url = version.toUri().toURL().toString(), missing = site.resolve("none.txt").toUri().toURL().toString();
		assertEquals("3.0.0", VersionUtils.getLatestByURL(plugin, url));
		assertFalse(VersionUtils.isLatestByURL(plugin, url));
		assertTrue(VersionUtils.updatePlugin(plugin, 102119, url));
		assertArrayEquals(JAR, Files.readAllBytes(DOWNLOADED));

		// A URL that cannot be read yields 1.0.0, the running version, so it counts as latest and
		// no update is made.
		assertEquals("1.0.0", VersionUtils.getLatestByURL(plugin, missing));
		assertTrue(VersionUtils.isLatestByURL(plugin, missing));
		assertFalse(VersionUtils.updatePlugin(plugin, 102119, missing));
		// Without the JSON record, the id-based check also reports latest.
		Files.delete(site.resolve("102119.json"));
		assertTrue(VersionUtils.isLatest(plugin, 102119));
	}

	private static Player player(String name, boolean op) {
		Player player = new Player(name, new Location(new World("world"), 0, 64, 0));
		player.setOp(op);
		return player;
	}

	private static List<String> tail(List<String> messages, int count) {
		// A view of the last count entries; subList throws if fewer messages exist.
		return messages.subList(messages.size() - count, messages.size());
	}
}
