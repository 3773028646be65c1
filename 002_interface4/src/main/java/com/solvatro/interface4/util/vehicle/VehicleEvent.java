package com.solvatro.interface4.util.vehicle;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * A player's action on a registered vehicle; cancelling it stops VehicleManager from carrying it out.
 */
public abstract class VehicleEvent extends PlayerEvent implements Cancellable {
    private Vehicle vehicle;
    private boolean cancelled = false;

    public VehicleEvent(Player player, Vehicle vehicle) {
        super(player);
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
