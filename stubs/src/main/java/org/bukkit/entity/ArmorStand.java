// Stand-in of the server API: an armor stand with its look, equipment and head pose.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private EulerAngle headPose = new EulerAngle(0, 0, 0);
	private boolean visible = true, small;

	public ArmorStand(Location location) {
		super(location);
	}

	public EntityEquipment getEquipment() { return equipment; }

	public EulerAngle getHeadPose() { return headPose; }

	public void setHeadPose(EulerAngle headPose) { this.headPose = headPose; }

	public boolean isVisible() { return visible; }

	public void setVisible(boolean visible) { this.visible = visible; }

	/** The stand-in moves no entity by itself, so gravity changes nothing. */
	public void setGravity(boolean gravity) {}

	public boolean isSmall() { return small; }

	public void setSmall(boolean small) { this.small = small; }
}
