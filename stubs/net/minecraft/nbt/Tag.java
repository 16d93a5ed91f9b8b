// Stand-in for Minecraft's Tag (host; not rebuilt).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte m_7060_(); // getId
	Tag m_6426_(); // copy
	void m_6434_(DataOutput out) throws IOException; // write
}
