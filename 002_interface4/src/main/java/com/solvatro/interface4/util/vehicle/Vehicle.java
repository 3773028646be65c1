/*
 * Holds the fixed settings of one vehicle type, set once in the constructor and read through
 * getters, with no setters. VehicleManager identifies a vehicle by testing an armor stand's helmet
 * against stack with isSimilar, and uses the speed, acceleration and flag values to steer, step,
 * fly and protect the rider.
 */
package com.solvatro.interface4.util.vehicle;

import org.bukkit.inventory.ItemStack;

public class Vehicle {
    /**
     * Compared with the armor stand's current velocity length: steering input is ignored while the
     * stand moves faster than this, and reversing is ignored while it moves faster than half of
     * it.
     */
    private double topSpeed;
    private double accelerationMultiplier;
    private boolean shouldRotate;
    private boolean canReverse;
    private boolean canStep;
    private boolean canFly;
    private boolean canMoveOnGround;
    private boolean airtight;
    private ItemStack stack;

    public Vehicle(double topSpeed, double accelerationMultiplier, boolean shouldRotate, boolean canReverse, boolean canStep, boolean canFly, boolean canMoveOnGround, boolean airtight, ItemStack stack) {
        this.topSpeed = topSpeed;
        this.accelerationMultiplier = accelerationMultiplier;
        this.shouldRotate = shouldRotate;
        this.canReverse = canReverse;
        this.canStep = canStep;
        this.canFly = canFly;
        this.canMoveOnGround = canMoveOnGround;
        this.airtight = airtight;
        this.stack = stack;
    }

    public double getTopSpeed() {
        return topSpeed;
    }

    public double getAccelerationMultiplier() {
        return accelerationMultiplier;
    }

    public boolean getShouldRotate () {
        return shouldRotate;
    }

    public boolean getCanReverse() {
        return canReverse;
    }

    public boolean getCanStep() { return canStep; }

    public boolean getCanFly() { return canFly; }

    public boolean getCanMoveOnGround() { return canMoveOnGround; }

    public boolean isAirtight() {
        return airtight;
    }

    public ItemStack getStack() {
        return stack;
    }
}
