// Stand-in for Minecraft's FriendlyByteBuf (host; not rebuilt).
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Written to a byte array, or read from one.
public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private final DataInputStream in;

	/**
	 * A buffer built this way can only be written, and one built from bytes can only be read;
	 * Minecraft's buffer does both.
	 */
	public FriendlyByteBuf() { in = null; }
	public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }
	public byte[] array() { return bytes.toByteArray(); }

	private interface IoRun<T> { T run() throws IOException; }

	private static <T> T io(IoRun<T> run) {
		try { return run.run(); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public FriendlyByteBuf writeBoolean(boolean v) { return io(() -> { out.writeBoolean(v); return this; }); }
	public boolean readBoolean() { return io(in::readBoolean); }
	public FriendlyByteBuf writeInt(int v) { return io(() -> { out.writeInt(v); return this; }); }
	public int readInt() { return io(in::readInt); }
	/**
	 * Writes Java's modified UTF-8 with a two-byte length and no 32767 limit, not Minecraft's
	 * VarInt-prefixed form.
	 */
	public FriendlyByteBuf m_130070_(String s) { return io(() -> { out.writeUTF(s); return this; }); } // writeUtf
	public String m_130277_() { return io(in::readUTF); } // readUtf
	public FriendlyByteBuf m_130068_(Enum<?> e) { return writeInt(e.ordinal()); } // writeEnum
	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; } // readEnum
	public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); } // writeResourceLocation
	public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); } // readResourceLocation

	/**
	 * Writes the registry name and a four-byte count, where Minecraft writes a VarInt item id and
	 * a one-byte count.
	 */
	public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
		writeBoolean(!stack.m_41619_());
		if (!stack.m_41619_()) {
			m_130085_(BuiltInRegistries.f_257033_.getKey(stack.m_41720_()));
			writeInt(stack.m_41613_());
			writeBoolean(stack.m_41782_());
			if (stack.m_41782_()) io(() -> { NbtIo.m_128947_(stack.m_41783_(), out); return null; });
		}
		return this;
	}

	public ItemStack m_130267_() { // readItem
		if (!readBoolean()) return ItemStack.f_41583_;
		ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.getValue(m_130281_()), readInt());
		if (readBoolean()) stack.m_41751_(io(() -> NbtIo.m_128937_(in, NbtAccounter.m_301669_())));
		return stack;
	}
}
