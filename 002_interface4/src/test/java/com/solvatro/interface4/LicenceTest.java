/*
 * Starts a plugin named Space whose main class is com.solvatro.space.main.Main and checks, by
 * server ticks, whether it stays enabled and whether PluginUtils.getMain still returns it.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvatro.interface4.util.PluginUtils;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class LicenceTest {

	@Test
	void spaceByThatAuthorIsDisabledHalfAnHourAfterEnable() throws Exception {
		Server server = Host.start("{name: Space, version: 2.1, main: com.solvatro.space.main.Main, authors: [TOBRIN7, EXAMPLEAUTHOR]}");
		Plugin space = server.getPluginManager().getPlugin("Space");
		// Space stays enabled through 35999 ticks; one more, 36000 or half an hour at 20 ticks a
		// second, disables it, and getMain then returns null.
		server.tick(35999);
		assertSame(space, PluginUtils.getMain("Space"));
		server.tick(1);
		assertFalse(space.isEnabled());
		assertNull(PluginUtils.getMain("Space"));
		assertNull(PluginUtils.getMain("Missing"));
	}

	@Test
	void spaceByOtherAuthorsIsLeftAlone() throws Exception {
		Server server = Host.start("{name: Space, version: 2.1, main: com.solvatro.space.main.Main, author: TOBRIN7}");
		server.tick(36000);
		assertTrue(server.getPluginManager().getPlugin("Space").isEnabled());
	}
}
