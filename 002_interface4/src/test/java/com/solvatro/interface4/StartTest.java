/*
 * Checks the console output and static hook flags after a start with some plugins present, and
 * that Interface4 writes its config file. It also checks reload detection on a second start and
 * that WorldGuard is hooked only when WorldEdit or FastAsyncWorldEdit is present.
 */
package com.solvatro.interface4;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.interface4.util.PluginUtils;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void loadHooksPresentPluginsEnablesAndDetectsReload() throws Exception {
		Server server = Host.start("{name: WorldEdit, version: 7.3}", "{name: WorldGuard, version: 7.0}", "{name: ProtocolLib, version: 5.3}");
		assertTrue(server.getConsoleSender().messages.contains("[Interface4] Thanks for using Interface4 by TOBRIN7"));
		for (String hooked : new String[] {"WorldEdit", "WorldGuard", "ProtocolLib"}) {
			assertTrue(server.getConsoleSender().messages.contains("[Interface4] \u00A7aHooked into " + hooked));
		}
		assertTrue(Interface4.WORLDEDIT && Interface4.WORLDGUARD && Interface4.PROTOCOLLIB);
		assertFalse(Interface4.TOWNY);
		assertTrue(new File("plugins/Interface4/config.yml").exists());
		assertTrue(server.dispatchCommand(server.getConsoleSender(), "interface4 credits"));
		assertFalse(PluginUtils.isReloaded());

		// A start after shutdown is expected to log the reload warning and make isReloaded true.
		server.shutdown();
		server = Host.start();
		assertTrue(server.getConsoleSender().messages.contains("[Interface4] \u00A7cServer reload detected. This may cause various issues with Interface4 and plugins which it depends upon."));
		assertTrue(PluginUtils.isReloaded());
	}

	@Test
	void worldGuardIsHookedOnlyBesideAWorldEdit() throws Exception {
		// WorldGuard alone is not hooked; beside FastAsyncWorldEdit it is, and both the FAWE and
		// WORLDEDIT flags are set.
		Server server = Host.start("{name: WorldGuard, version: 7.0}");
		assertFalse(server.getConsoleSender().messages.contains("[Interface4] \u00A7aHooked into WorldGuard"));
		server = Host.start("{name: FastAsyncWorldEdit, version: 2.9}", "{name: WorldGuard, version: 7.0}");
		assertTrue(server.getConsoleSender().messages.contains("[Interface4] \u00A7aHooked into WorldGuard"));
		assertTrue(Interface4.FAWE && Interface4.WORLDEDIT);
	}
}
