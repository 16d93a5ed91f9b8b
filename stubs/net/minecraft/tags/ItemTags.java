// Stand-in for Minecraft's ItemTags (host; not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> f_271207_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("axes"));
	public static final TagKey<Item> f_271298_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("hoes"));
	public static final TagKey<Item> f_271360_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("pickaxes"));
	public static final TagKey<Item> f_271138_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("shovels"));
	public static final TagKey<Item> f_271388_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("swords"));
}
