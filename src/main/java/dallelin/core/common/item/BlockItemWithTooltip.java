/*
 * A BlockItem whose tooltip lines come from an ITooltipProvider that is only created inside
 * SideExecutor.runOnClient. When that task does not run, the field stays null and m_7373_ leaves
 * the tooltip list unchanged. The String constructor turns one text into a provider that appends
 * that single line.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.SideExecutor;

public class BlockItemWithTooltip extends BlockItem
{
	private ITooltipProvider tooltipProvider;

	public BlockItemWithTooltip(final Block blockIn, final Item.Properties builder, final String tooltip)
	{
		this(blockIn, builder, generate(tooltip));
	}

	/**
	 * The Component is built once here, so the provider appends that same instance on every call
	 * and ignores stack, world and the advanced flag.
	 */
	private static Supplier<ITooltipProvider> generate(final String tooltip)
	{
		final Component text = Component.m_237115_(tooltip);

		return () -> (stack, world, tooltipToAddTo, isAdvanced) -> tooltipToAddTo.add(text);
	}

	public BlockItemWithTooltip(final Block blockIn, final Item.Properties builder, final Supplier<ITooltipProvider> tooltipProvider)
	{
		super(blockIn, builder);

		// The nested lambda defers tooltipProvider.get(), so the supplier is only evaluated if
		// runOnClient runs the inner task.
		SideExecutor.runOnClient(() -> () -> this.tooltipProvider = tooltipProvider.get());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flagIn)
	{
		// Null when the runOnClient task did not run; then nothing is added.
		if (tooltipProvider != null)
			tooltipProvider.build(stack, world, tooltip, flagIn.m_7050_());
	}
}
