// Stand-in for Minecraft's ItemStack (host; not rebuilt).
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0); // EMPTY
	public static final Codec<Item> ITEM = ResourceLocation.f_135803_.flatXmap(id -> {
		Item item = BuiltInRegistries.f_257033_.getValue(id);
		return item != null ? DataResult.success(item) : DataResult.error(() -> "Unknown item: " + id);
	}, item -> DataResult.success(BuiltInRegistries.f_257033_.getKey(item)));
	public static final Codec<ItemStack> f_302323_ = RecordCodecBuilder.create(i -> i.group( // ITEM_WITH_COUNT_CODEC
		ITEM.fieldOf("item").forGetter(ItemStack::m_41720_),
		Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::m_41613_)).apply(i, ItemStack::new));
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

	public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
	public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
	public void m_41764_(int count) { this.count = count; } // setCount
	public void m_41769_(int n) { count += n; } // grow
	public void m_41774_(int n) { count -= n; } // shrink
	public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
	/**
	 * Checks only the maximum stack size, where Minecraft also treats a damaged item as not
	 * stackable.
	 */
	public boolean m_41753_() { return m_41741_() > 1; } // isStackable
	public boolean m_41782_() { return tag != null; } // hasTag
	public CompoundTag m_41783_() { return tag; } // getTag
	public void m_41751_(CompoundTag tag) { this.tag = tag; } // setTag
	public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag

	public ItemStack m_41620_(int amount) { // split
		ItemStack split = m_41777_();
		split.m_41764_(Math.min(amount, count));
		m_41774_(split.count);
		return split;
	}

	public ItemStack m_41777_() { // copy
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}

	public CompoundTag m_41739_(CompoundTag out) { // save
		out.m_128359_("id", BuiltInRegistries.f_257033_.getKey(m_41720_()).toString());
		out.m_128344_("Count", (byte) count);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) { // of
		Item item = BuiltInRegistries.f_257033_.getValue(new ResourceLocation(in.m_128461_("id")));
		ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
		if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
		return stack.m_41619_() ? f_41583_ : stack;
	}

	public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); } // hasCustomHoverName
	/**
	 * Replaces the whole display compound and stores the name as plain text, where Minecraft keeps
	 * other display entries such as lore and stores the name as JSON text.
	 */
	public ItemStack m_41714_(Component name) { m_41784_().m_128365_("display", new CompoundTag()); tag.m_128469_("display").m_128359_("Name", name.getString()); return this; } // setHoverName

	public Component m_41786_() { // getHoverName
		ResourceLocation id = BuiltInRegistries.f_257033_.getKey(m_41720_());
		return m_41788_() ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_());
	}

	/**
	 * Only adds brackets, where Minecraft also colours the text by rarity and attaches a hover
	 * event showing the item.
	 */
	public Component m_41611_() { return Component.m_237113_("[").m_7220_(m_41786_()).m_7220_(Component.m_237113_("]")); } // getDisplayName
	public void m_41640_(LivingEntity target, Player attacker) { m_41720_().m_7579_(this, target, attacker); } // hurtEnemy
	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); } // isSameItem
	public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && java.util.Objects.equals(a.tag, b.tag); } // isSameItemSameTags
	public String toString() { return m_41613_() + " " + m_41720_(); }
}
