/*
 * Collects the mod's entity types in a deferred register that setup attaches to the mod event bus.
 * GUI_ITEM holds a plain item entity type, built at 0.25 by 0.25 under the id gui_item, and gets
 * its value only once the registry event has run.
 */
package dallelin.core.internal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dallelin.core.DalleLinCore;

public class Roster {
	/**
	 * Must be given the mod event bus before registries fire, or GUI_ITEM never receives a value.
	 */
	public static void setup(IEventBus modEventBus) {
		Entity.ENTITY_TYPES.register(modEventBus);
	}

	public static class Entity {
		private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DalleLinCore.MOD_ID);

		/**
		 * An item entity that only carries a stack, drawn as the item looks in a GUI.
		 */
		public static final RegistryObject<EntityType<ItemEntity>> GUI_ITEM = ENTITY_TYPES.register("gui_item",
			() -> EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("gui_item"));
	}
}
