/*
 * An item with no behaviour beyond Item, built from the given properties.
 */
package dallelin.core.common.item;

import net.minecraft.world.item.Item;

public class ItemWrench extends Item
{
	public ItemWrench(Item.Properties properties)
	{
		super(properties);
	}
}
