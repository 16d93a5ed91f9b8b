// Stand-in for Minecraft's Blocks (host; not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Air is plain Block here, not AirBlock.
 */
public class Blocks {
	public static final Block f_50016_ = BuiltInRegistries.f_256975_.register(new ResourceLocation("air"), new Block(BlockBehaviour.Properties.m_284310_().m_60910_())); // AIR
}
