/*
 * Declares the mod's client and common Forge config entries and sends the client's colour blend
 * choice to the server. Static initialization fills two builders through the General and CoreEdits
 * constructors, and only then builds the two specs that DalleLinCore registers. sync posts the
 * blend mode's ordinal to the server as a player config packet, and runs when the client config
 * reloads or when the server has started.
 */
package dallelin.core;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;

public class Configuration {
	private static final ForgeConfigSpec.Builder BUILDER_CLIENT = new ForgeConfigSpec.Builder();
	private static final ForgeConfigSpec.Builder BUILDER_COMMON = new ForgeConfigSpec.Builder();

	/**
	 * These must stay above the spec fields: static initializers run in textual order, so each
	 * build() sees only the entries defined before it.
	 */
	public static final General GENERAL = new General(BUILDER_CLIENT, BUILDER_COMMON);
	public static final CoreEdits CORE_EDITS = new CoreEdits(BUILDER_CLIENT, BUILDER_COMMON);

	static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
	static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();

	public static class General {
		public ForgeConfigSpec.EnumValue<BlendMode> colorBlendMode;
		public ForgeConfigSpec.EnumValue<ToolModeControl> toolModeChange;

		/**
		 * Receives both builders but defines entries only in the client one, so these values live
		 * in the client config file.
		 */
		General(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder) {
			colorBlendMode = client_builder.comment(
				"Adjust the default way RGB16 handles dyes",
				"RYB = blending is used to mix the colors",
				" > Like mixing paint, the dye will be added to the existing color",
				" > Sneak-Click to set to dye color",
				" ",
				"RGB = Direct value manipulation",
				" > Click to increase, Sneak-Click to decrease",
				" ",
				"RYB is easier to use but RGB is more precise"
			).defineEnum("color_blend_mode", BlendMode.RYB);

			toolModeChange = client_builder.comment(
				"Tool Modes can be changed via Sneak+Scroll and/or Keybinding (default PageUp/Down)"
			).defineEnum("tool_mode_change", ToolModeControl.BOTH);
		}

		public enum BlendMode {
			RGB,
			RYB;
		}

		public enum ToolModeControl {
			KEYBINDING,
			SNEAK_SCROLL,
			BOTH;

			/**
			 * True for SNEAK_SCROLL and BOTH, while isKeyboard below is true for KEYBINDING and
			 * BOTH, so BOTH enables both inputs.
			 */
			public boolean isMouse() {
				return this != KEYBINDING;
			}

			public boolean isKeyboard() {
				return this != SNEAK_SCROLL;
			}
		}
	}

	public static class CoreEdits {
		public ForgeConfigSpec.BooleanValue enableThinBlockHandler;
		public ForgeConfigSpec.BooleanValue enableCarpetPassthrough;
		public ForgeConfigSpec.BooleanValue bonemealRestoresBark;
		public ForgeConfigSpec.BooleanValue bonemealFlowerFix;

		CoreEdits(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder) {
			// Every entry defined until the pop below is nested under the core_edits section of
			// the common file. Without the pop, the builder would stay inside that section for
			// anything defined afterwards.
			common_builder.comment("Core Edits").push("core_edits");

			enableThinBlockHandler = common_builder.comment(
				"Modifies entity collision checks to work with thinner blocks",
				"Unmodified ignores blocks bellow 1/5 (slightly thicker then a lower trap door)",
				"Modified processes blocks down to 3/32 (slightly thicker then carpets)",
				"",
				"If you need to disable this to solve a compatibility issue, please report it to me",
				"Non-living entities and thinner blocks are already exempt to avoid compatibility issues"
			).define("enable_thin_block_handler", true);

			enableCarpetPassthrough = common_builder.comment(
				"When enabled carpets on top of scaffolding can be passed through just like snow"
			).define("enable_carpet_passthrough", true);

			bonemealRestoresBark = common_builder.comment(
				"When enabled using bonemeal on a stripped log restores the bark"
			).define("bonemeal_restores_bark", true);

			bonemealFlowerFix = common_builder.comment(
				"When enabled using bonemeal on grass blocks also generates flowers from mods",
				"By default Minecraft only picks flowers from its own FlowerFeature list, but when mods add flowers they get added to there own list"
			).define("bonemeal_flowerfix", true);

			common_builder.pop();
		}
	}

	/**
	 * Registered on the mod event bus by DalleLinCore. Only a reload of the client config triggers
	 * a resend, since no common entry is sent.
	 */
	@SubscribeEvent
	public static void onReLoad(ModConfigEvent.Reloading event) {
		ModConfig config = event.getConfig();

		if (config.getType() == ModConfig.Type.CLIENT) {
			sync();
		}
	}

	/**
	 * Does nothing unless the network handler is loaded and the physical side is the client. The
	 * send is handed to execute on the object returned by Minecraft.m_91087_(). It carries the
	 * enum ordinal, so RGB goes as 0 and RYB as 1, and reordering BlendMode changes what the
	 * server receives.
	 */
	public static void sync() {
		if (NetworkHandler.isLoaded()) {
			SideExecutor.runOnClient(() -> () -> {
				Minecraft.m_91087_().execute(() -> {
					try {
						NetworkHandler.sendToServer(PacketPlayerConfig.sync(Values.CONFIGKEY_COLOR_BLEND_MODE, GENERAL.colorBlendMode.get().ordinal()));
					}
					catch (Exception e) {}
				});
			});
		}
	}
}
