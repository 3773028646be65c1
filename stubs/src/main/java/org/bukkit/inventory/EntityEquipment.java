// Stand-in of the server API: what an entity wears; the stand-in keeps the helmet only.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack helmet;

	public ItemStack getHelmet() { return helmet; }

	public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
}
