// Stand-in of the server API: each event class holds one, as Bukkit requires; the stand-in's plugin
// manager finds handlers by their parameter type instead.
package org.bukkit.event;

public class HandlerList {
}
