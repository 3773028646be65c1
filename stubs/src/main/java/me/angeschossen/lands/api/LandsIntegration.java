// Stand-in of the Lands API: the claimed areas, which every integration shares.
package me.angeschossen.lands.api;

import java.util.ArrayList;
import java.util.List;

import me.angeschossen.lands.api.land.Area;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class LandsIntegration {
	private static final LandsIntegration integration = new LandsIntegration();
	private final List<Area> areas = new ArrayList<>();

	public static LandsIntegration of(Plugin plugin) { return integration; }

	public void addArea(Area area) { areas.add(area); }

	/** The area that holds the location, or null in the wilderness. */
	public Area getArea(Location location) {
		return areas.stream().filter(area -> area.contains(location)).findFirst().orElse(null);
	}
}
