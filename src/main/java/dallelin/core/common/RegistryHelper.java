/*
 * Builds registration objects under one mod id: a damage type key, a block set type copied from
 * one of two base presets, and a wood type tied to a set type. Each name is formed as modId plus
 * key, so two helpers with the same key but different mod ids do not collide.
 */
package dallelin.core.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class RegistryHelper
{
	private final String modId;

	public RegistryHelper(String modId)
	{
		this.modId = modId;
	}

	public ResourceKey<DamageType> addDamageType(String key)
	{
		// Only a key is created, from Registries.f_268580_ and modId:key; no DamageType value is
		// built or registered here.
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(modId, key));
	}

	public BlockSetType addSetType(String key, boolean canOpenByHand, SoundType blockSound, boolean isMetal)
	{
		// isMetal picks which base preset to copy from.
		BlockSetType BASE = isMetal ? BlockSetType.f_271132_ : BlockSetType.f_271198_;

		// The name, hand-open flag and sound come from the arguments, and every other property is
		// copied from BASE. For modId "foo" and key "bar" the name is "foo:bar".
		return BlockSetType.m_272115_(new BlockSetType(
			new ResourceLocation(modId, key).toString(),
			canOpenByHand,
			BASE.f_303181_(),
			BASE.f_303105_(),
			BASE.f_303604_(),
			blockSound,
			BASE.f_271502_(),
			BASE.f_271141_(),
			BASE.f_271425_(),
			BASE.f_271258_(),
			BASE.f_271234_(),
			BASE.f_271481_(),
			BASE.f_271194_(),
			BASE.f_271394_()
		));
	}

	public WoodType addWoodType(String key, BlockSetType setType)
	{
		// The wood type takes the same "modId:key" naming as the set type and is returned after
		// passing through WoodType.m_61844_.
		return WoodType.m_61844_(new WoodType(new ResourceLocation(modId, key).toString(), setType));
	}
}
