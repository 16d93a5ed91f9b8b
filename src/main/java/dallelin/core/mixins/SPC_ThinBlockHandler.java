package dallelin.core.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.Configuration;

/**
 * The block a living entity stands on is looked for 3/32 of a block below its feet instead of 1/5,
 * so blocks at least that thick count. Other entities keep the normal answer.
 */
@Mixin(Entity.class)
public abstract class SPC_ThinBlockHandler
{
	@Shadow
	protected abstract BlockPos m_216986_(float offset); // getOnPos

	@Inject(method = "getOnPosLegacy", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_getOnPosLegacy_ThinBlockHandler(final CallbackInfoReturnable<BlockPos> cir)
	{
		if((Object) this instanceof LivingEntity && Configuration.CORE_EDITS.enableThinBlockHandler.get())
		{
			cir.setReturnValue(m_216986_(0.09375F));
		}
	}
}
