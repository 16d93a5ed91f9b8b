/*
 * Lets an item add lines to a stack's tooltip list, with the advanced flag passed through.
 */
package dallelin.core.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ITooltipProvider
{
	void build(ItemStack stack, Level world, List<Component> tooltip, boolean advanced);
}
