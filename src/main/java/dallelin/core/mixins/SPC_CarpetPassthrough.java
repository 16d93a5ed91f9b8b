/*
 * Overrides the collision shape of carpet above scaffolding by hooking the start of
 * BlockBehaviour's getCollisionShape; when enabled, it returns Shapes.m_83040_ for matching
 * contexts and cancels, otherwise the usual shape stands.
 */
package dallelin.core.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.Configuration;

@Mixin(BlockBehaviour.class)
public class SPC_CarpetPassthrough
{
	@Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_getCollisionShape_CarpetPassthrough(final BlockState state, final BlockGetter world, final BlockPos pos, final CollisionContext context, final CallbackInfoReturnable<VoxelShape> cir)
	{
		// The instanceof check runs first, so the config value is read only for carpet states.
		if(state.m_60734_() instanceof CarpetBlock && Configuration.CORE_EDITS.enableCarpetPassthrough.get())
		{
			// Requires the block found at pos.m_7495_ to be a ScaffoldingBlock.
			if(world.m_8055_(pos.m_7495_()).m_60734_() instanceof ScaffoldingBlock)
			{
				if(context.m_6226_())
				{
					cir.setReturnValue(Shapes.m_83040_());
					cir.cancel();
				}

				// Both checks can hold; each sets the same shape, so the result is unchanged.
				if(context instanceof EntityCollisionContext)
				{
					// Only entity contexts carry an entity; a null entity keeps the normal shape.
					Entity entity = ((EntityCollisionContext) context).m_193113_();
					if(entity != null && entity.m_20184_().f_82480_ > 0D) // If moving up
					{
						cir.setReturnValue(Shapes.m_83040_());
						cir.cancel();
					}
				}
			}
		}
	}
}
