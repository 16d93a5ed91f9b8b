// Stand-in for Mojang's RenderSystem (blaze3d; not served).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem
{
	/**
	 * These fields only record state for tests; unlike Mojang's RenderSystem, nothing reaches
	 * OpenGL.
	 */
	public static boolean blend, cull = true;
	public static Enum<?>[] blendFunc; // srcRgb, dstRgb, srcAlpha, dstAlpha
	public static ShaderInstance shader;
	public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

	public static void setShaderTexture(int slot, ResourceLocation t) { shaderTextures[slot] = t; }
	public static void enableBlend() { blend = true; }
	public static void disableBlend() { blend = false; }
	public static void blendFuncSeparate(SourceFactor src, DestFactor dst, SourceFactor srcA, DestFactor dstA) { blendFunc = new Enum<?>[] { src, dst, srcA, dstA }; }
	public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
	public static void enableCull() { cull = true; }
	public static void disableCull() { cull = false; }
}
