// Stand-in for Minecraft's CompoundTag (host; not rebuilt).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

// Values are Tags or boxed Byte, Short, Integer, Long, Float, Double, String, byte[].
public class CompoundTag implements Tag {
	final Map<String, Object> tags = new LinkedHashMap<>();

	public byte m_7060_() { return 10; }

	public CompoundTag m_6426_() { // copy
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof byte[] b ? b.clone() : v));
		return copy;
	}

	public void m_6434_(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			out.writeByte(NbtIo.id(e.getValue()));
			out.writeUTF(e.getKey());
			NbtIo.writeValue(e.getValue(), out);
		}
		out.writeByte(0);
	}

	public void m_128365_(String key, Tag tag) { tags.put(key, tag); } // put
	public void m_128344_(String key, byte value) { tags.put(key, value); } // putByte
	public void m_128376_(String key, short value) { tags.put(key, value); } // putShort
	public void m_128359_(String key, String value) { tags.put(key, value); } // putString
	public void m_128382_(String key, byte[] value) { tags.put(key, value); } // putByteArray
	public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
	public byte m_128445_(String key) { return tags.get(key) instanceof Number n ? n.byteValue() : 0; } // getByte
	public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; } // getInt
	public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; } // getString
	public byte[] m_128463_(String key) { return tags.get(key) instanceof byte[] b ? b : new byte[0]; } // getByteArray
	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
	public ListTag m_128437_(String key, int type) { // getList
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
	}

	public boolean equals(Object o) {
		if (!(o instanceof CompoundTag c) || !c.tags.keySet().equals(tags.keySet())) return false;
		for (String k : tags.keySet()) if (!java.util.Objects.deepEquals(tags.get(k), c.tags.get(k))) return false;
		return true;
	}

	public int hashCode() { return tags.keySet().hashCode(); }
	/**
	 * Prints Java's map form, such as {Count=1}, not the SNBT text Minecraft's toString gives.
	 */
	public String toString() { return tags.toString(); }
}
