// Stand-in of the server API: a stack of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	/** Alike but for the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == type;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(type, amount);
	}
}
