/*
 * A VehicleEvent with its own static handler list, so its listeners stay apart from those of the
 * break, move and ride events.
 */
package com.solvatro.interface4.util.vehicle;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class VehiclePlaceEvent extends VehicleEvent {
    private static final HandlerList handlers = new HandlerList();

    public VehiclePlaceEvent(Player player, Vehicle vehicle) {
        super(player, vehicle);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
