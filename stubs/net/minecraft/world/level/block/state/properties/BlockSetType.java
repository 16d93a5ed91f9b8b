// Stand-in for Minecraft's BlockSetType (host; not rebuilt).
package net.minecraft.world.level.block.state.properties;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean f_303181_, boolean f_303105_, PressurePlateSensitivity f_303604_, SoundType soundType,
	SoundEvent f_271502_, SoundEvent f_271141_, SoundEvent f_271425_, SoundEvent f_271258_, SoundEvent f_271234_, SoundEvent f_271481_, SoundEvent f_271194_, SoundEvent f_271394_) {
	public static final Set<BlockSetType> VALUES = new HashSet<>();
	public static final BlockSetType f_271132_ = m_272115_(new BlockSetType("iron", false, false, false, PressurePlateSensitivity.EVERYTHING, SoundType.f_56743_, // IRON
		SoundEvent.of("block.iron_door.close"), SoundEvent.of("block.iron_door.open"), SoundEvent.of("block.iron_trapdoor.close"), SoundEvent.of("block.iron_trapdoor.open"),
		SoundEvent.of("block.metal_pressure_plate.click_off"), SoundEvent.of("block.metal_pressure_plate.click_on"), SoundEvent.of("block.stone_button.click_off"), SoundEvent.of("block.stone_button.click_on")));
	public static final BlockSetType f_271198_ = m_272115_(new BlockSetType("oak", true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.f_56736_, // OAK
		SoundEvent.of("block.wooden_door.close"), SoundEvent.of("block.wooden_door.open"), SoundEvent.of("block.wooden_trapdoor.close"), SoundEvent.of("block.wooden_trapdoor.open"),
		SoundEvent.of("block.wooden_pressure_plate.click_off"), SoundEvent.of("block.wooden_pressure_plate.click_on"), SoundEvent.of("block.wooden_button.click_off"), SoundEvent.of("block.wooden_button.click_on")));

	public static BlockSetType m_272115_(BlockSetType type) { VALUES.add(type); return type; } // register

	public enum PressurePlateSensitivity { EVERYTHING, MOBS }
}
