// Stand-in of the server API: plugin messaging channels. Nothing here opens a channel, so there is
// none to drop.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public class Messenger {
	public void unregisterIncomingPluginChannel(Plugin plugin) {}

	public void unregisterOutgoingPluginChannel(Plugin plugin) {}
}
