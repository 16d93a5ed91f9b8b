// Stand-in for Minecraft's NbtIo (host; not rebuilt).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

// The binary NBT format for the tag types the stand-in stores.
public class NbtIo {
	private static final Class<?>[] TYPES = { null, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, byte[].class, String.class, ListTag.class, CompoundTag.class };

	public static void m_128947_(CompoundTag tag, DataOutput out) throws IOException { // write
		out.writeByte(10);
		out.writeUTF("");
		tag.m_6434_(out);
	}

	/**
	 * The accounter is ignored, so no size or depth limit applies, unlike Minecraft, which
	 * enforces the quota it tracks.
	 */
	public static CompoundTag m_128937_(DataInput in, NbtAccounter accounter) throws IOException { // read
		if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readValue(10, in);
	}

	static byte id(Object value) {
		for (byte i = 1; i < TYPES.length; i++) if (TYPES[i].isInstance(value)) return i;
		throw new IllegalArgumentException("Not a tag: " + value);
	}

	static void writeValue(Object v, DataOutput out) throws IOException {
		if (v instanceof Tag t) t.m_6434_(out);
		else if (v instanceof Byte b) out.writeByte(b);
		else if (v instanceof Short s) out.writeShort(s);
		else if (v instanceof Integer i) out.writeInt(i);
		else if (v instanceof Long l) out.writeLong(l);
		else if (v instanceof Float f) out.writeFloat(f);
		else if (v instanceof Double d) out.writeDouble(d);
		else if (v instanceof String s) out.writeUTF(s);
		else if (v instanceof byte[] b) { out.writeInt(b.length); out.write(b); }
	}

	/**
	 * Types 11 and 12, the int and long arrays, fall through to the IOException, though Minecraft
	 * reads them.
	 */
	static Object readValue(int type, DataInput in) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); return b;
			case 8: return in.readUTF();
			case 9:
				int element = in.readByte();
				ListTag list = new ListTag();
				for (int n = in.readInt(); n > 0; n--) list.add((Tag) readValue(element, in));
				return list;
			case 10:
				CompoundTag tag = new CompoundTag();
				for (int t; (t = in.readByte()) != 0; ) { String key = in.readUTF(); tag.tags.put(key, readValue(t, in)); }
				return tag;
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
