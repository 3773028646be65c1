// Stand-in of the server API: a fixed number of item slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents;

	public Inventory(int size) {
		this.contents = new ItemStack[size];
	}

	public int getSize() { return contents.length; }

	public ItemStack getItem(int index) { return contents[index]; }

	public void setItem(int index, ItemStack item) { contents[index] = item; }
}
