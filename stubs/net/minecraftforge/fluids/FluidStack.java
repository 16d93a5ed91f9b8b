// Stand-in for Forge's FluidStack (host; not rebuilt).
package net.minecraftforge.fluids;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;

public class FluidStack {
	private final Fluid fluid;
	private final int amount;
	private final CompoundTag tag;

	public FluidStack(Fluid fluid, int amount, CompoundTag tag) { this.fluid = fluid; this.amount = amount; this.tag = tag; }
	/**
	 * Compares the raw fluid, so a zero-amount stack is not treated as empty as Forge does.
	 */
	public boolean isFluidEqual(FluidStack other) { return fluid == other.fluid && Objects.equals(tag, other.tag); }
}
