// Stand-in of the server API: reads structure files (gzip NBT: size, palette, blocks) with adventure-nbt.
package org.bukkit.structure;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.data.BlockData;
import org.bukkit.util.Vector;

public class StructureManager {

	public Structure loadStructure(File file) throws IOException {
		CompoundBinaryTag root = BinaryTagIO.unlimitedReader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
		// Only the single palette list is read here; Bukkit also reads a palettes list, entities
		// and every block property, while this stub keeps just sign rotation and front text.
		ListBinaryTag palette = root.getList("palette");
		List<BlockState> states = new ArrayList<>();
		for (BinaryTag tag : root.getList("blocks")) {
			CompoundBinaryTag block = (CompoundBinaryTag) tag;
			CompoundBinaryTag entry = palette.getCompound(block.getInt("state"));
			Material type = Material.getMaterial(entry.getString("Name").replace("minecraft:", "").toUpperCase());
			if (type == null) throw new IOException("Unknown block " + entry.getString("Name") + " in " + file);
			ListBinaryTag pos = block.getList("pos");
			// A standing sign's rotation runs 0-15 from south; the stand-in keeps the four main facings.
			BlockData data = type.createBlockData();
			if (data instanceof org.bukkit.block.data.type.Sign) {
				((org.bukkit.block.data.type.Sign) data).setRotation(BlockFace.values()[Integer.parseInt(entry.getCompound("Properties").getString("rotation", "0")) / 4]);
			}
			BlockState state = BlockState.create(null, new Location(null, pos.getInt(0), pos.getInt(1), pos.getInt(2)), data);
			if (state instanceof Sign) {
				ListBinaryTag messages = block.getCompound("nbt").getCompound("front_text").getList("messages");
				for (int i = 0; i < messages.size(); i++) {
					((Sign) state).setLine(i, ComponentSerializer.deserialize(messages.getString(i)).toPlainText());
				}
			}
			states.add(state);
		}
		ListBinaryTag size = root.getList("size");
		return new Structure(new Vector(size.getInt(0), size.getInt(1), size.getInt(2)), new Palette(states));
	}
}
