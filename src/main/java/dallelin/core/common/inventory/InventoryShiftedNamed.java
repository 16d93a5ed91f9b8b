/*
 * Gives InventoryShifted a fixed Component, set once at construction, as the name returned by
 * m_7755_; subclasses still supply shiftId.
 */
package dallelin.core.common.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;

public abstract class InventoryShiftedNamed extends InventoryShifted
{
	private final Component displayName;

	public InventoryShiftedNamed(Container parent, Component displayName)
	{
		super(parent);
		this.displayName = displayName;
	}

	@Override
	public Component m_7755_()
	{
		return displayName;
	}
}
