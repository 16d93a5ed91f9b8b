/*
 * Static client-side helpers that draw GUI primitives straight to a vertex buffer: textured quads
 * (plain, scaled, mirrored left to right or flipped top to bottom), flat and gradient rectangles,
 * and thick lines. Each public draw method turns its pixel and texel arguments into corner
 * coordinates and normalized UVs. It then hands them to one of three private textured-quad
 * builders, to the four-color drawGradientRect, or to drawLine. Every builder reads the current
 * matrix from the GuiGraphics, enables alpha blending, picks a shader, fills one buffer, uploads
 * it and disables blending again. The shared static zLevel sets the depth of every vertex, and
 * startCustom and endCustom wrap the same setup and upload steps around vertices the caller
 * writes.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat.Mode;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class GuiHelper
{
	/**
	 * Depth given to every vertex this class emits, shared by all callers; a value set once stays
	 * in force for every later draw until someone resets it.
	 */
	public static float zLevel = 0.0F;

	/**
	 * Passes the same stack and position to two calls on graphics, the second also taking the
	 * font; nothing else is drawn or changed here.
	 */
	public static void renderItemWithOverlays(final GuiGraphics graphics, final Font font, final ItemStack stack, final int posX, final int posY)
	{
		graphics.m_280480_(stack, posX, posY);
		graphics.m_280370_(font, stack, posX, posY);
	}

	/* START: Draw Textured Rectangles */
	public static BufferBuilder startCustom(final Supplier<ShaderInstance> shader, final Mode mode, final VertexFormat format, @Nullable final ResourceLocation texture)
	{
		// A null texture leaves whatever is already bound to slot 0 in place, which suits
		// color-only formats.
		if (texture != null) RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		// Colors blend as src*alpha + dst*(1-alpha), while the written alpha is just the source
		// alpha (src*1 + dst*0).
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		RenderSystem.setShader(shader);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		// The buffer is returned already begun, so the caller must write vertices that match
		// format and mode and then pass the same builder to endCustom.
		renderer.m_166779_(mode, format);
		return renderer;
	}

	/**
	 * Must follow startCustom: it uploads whatever was written since then and turns blending back
	 * off, leaving the shader and texture set.
	 */
	public static void endCustom(final BufferBuilder renderer)
	{
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
	}

	public static void drawTexture(final GuiGraphics graphics, double posX, double posY, int width, int height, final TextureAtlasSprite sprite)
	{
		// The screen rectangle is width by height pixels, and the sprite's four values fill the
		// u0, u1, v0, v1 slots in that order while its fifth supplies the texture.
		drawTexturedQuad(graphics, posX, posX + width, posY, posY + height, sprite.m_118409_(), sprite.m_118410_(), sprite.m_118411_(), sprite.m_118412_(), sprite.m_247685_());
	}

	public static void drawTexture(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final ResourceLocation texture)
	{
		// Texel positions are divided by 256, so the texture is treated as 256 by 256; posU 16
		// with sizeU 32 gives u0 = 0.0625 and u1 = 0.1875, drawn 32 pixels wide.
		drawTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTexture(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		// Same mapping against the given texture size: textureWidth 64, posU 16 and sizeU 16 give
		// u from 0.25 to 0.5; a zero size makes the float division yield infinite or NaN UVs.
		drawTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	public static void drawTextureScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final ResourceLocation texture)
	{
		// Only the screen size is scaled while the UVs still cover sizeU by sizeV texels, so sizeU
		// 16 with scale 2 stretches 16 texels over 32 pixels.
		drawTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, posU / 256.0F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTextureScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		drawTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	/**
	 * x0/y0 are the posX/posY corner and x1/y1 the far corner; u and v come pre-normalized, and
	 * the quad is sent as its own upload rather than batched.
	 */
	private static void drawTexturedQuad(final GuiGraphics graphics, final double x0, final double x1, final double y0, final double y1, final float u0, final float u1, final float v0, final float v1, final ResourceLocation texture)
	{
		Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		// The chosen shader matches the position-plus-UV format begun below; changing one without
		// the other would misread the buffer.
		RenderSystem.setShader(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85817_);
		// Corners go (x0,y1), (x1,y1), (x1,y0), (x0,y0), each paired with the UV of the same
		// corner, so the texture lands upright.
		renderer.m_252986_(matrix, (float) x0, (float) y1, zLevel).m_7421_(u0, v1).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y1, zLevel).m_7421_(u1, v1).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y0, zLevel).m_7421_(u1, v0).m_5752_();
		renderer.m_252986_(matrix, (float) x0, (float) y0, zLevel).m_7421_(u0, v0).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
	}

	/**
	 * Only sizeU and sizeV from the arguments set the screen size here; the UV range and texture
	 * come from the sprite as in drawTexture.
	 */
	public static void drawTextureMirrored(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final TextureAtlasSprite sprite)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, sprite.m_118409_(), sprite.m_118410_(), sprite.m_118411_(), sprite.m_118412_(), sprite.m_247685_());
	}

	public static void drawTextureMirrored(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTextureMirrored(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	public static void drawTextureMirroredAndScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, posU / 256F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTextureMirroredAndScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	/**
	 * Same setup as drawTexturedQuad; only the pairing of u values with corners differs.
	 */
	private static void drawMirroredTexturedQuad(final GuiGraphics graphics, final double x0, final double x1, final double y0, final double y1, final float u0, final float u1, final float v0, final float v1, final ResourceLocation texture)
	{
		Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85817_);
		// u0 and u1 are swapped against drawTexturedQuad, so the left edge shows the right side of
		// the region and the image is mirrored left to right.
		renderer.m_252986_(matrix, (float) x0, (float) y1, zLevel).m_7421_(u1, v1).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y1, zLevel).m_7421_(u0, v1).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y0, zLevel).m_7421_(u0, v0).m_5752_();
		renderer.m_252986_(matrix, (float) x0, (float) y0, zLevel).m_7421_(u1, v0).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
	}

	public static void drawTextureInverted(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final TextureAtlasSprite sprite)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, sprite.m_118409_(), sprite.m_118410_(), sprite.m_118411_(), sprite.m_118412_(), sprite.m_247685_());
	}

	public static void drawTextureInverted(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTextureInverted(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	public static void drawTextureInvertedAndScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, posU / 256F, (posU + sizeU) / 256F, posV / 256F, (posV + sizeV) / 256F, texture);
	}

	public static void drawTextureInvertedAndScaled(final GuiGraphics graphics, double posX, double posY, final int posU, final int posV, final int sizeU, final int sizeV, final double scale, final int textureWidth, final int textureHeight, final ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU * scale, posY, posY + sizeV * scale, (float) posU / textureWidth, (float) (posU + sizeU) / textureWidth, (float) posV / textureHeight, (float) (posV + sizeV) / textureHeight, texture);
	}

	/**
	 * Same setup as drawTexturedQuad; only the pairing of v values with corners differs.
	 */
	private static void drawInvertedTexturedQuad(final GuiGraphics graphics, final double x0, final double x1, final double y0, final double y1, final float u0, final float u1, final float v0, final float v1, final ResourceLocation texture)
	{
		Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85817_);
		// v0 and v1 are swapped against drawTexturedQuad, so the y1 edge shows the v0 row and the
		// image is flipped top to bottom.
		renderer.m_252986_(matrix, (float) x0, (float) y1, zLevel).m_7421_(u0, v0).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y1, zLevel).m_7421_(u1, v0).m_5752_();
		renderer.m_252986_(matrix, (float) x1, (float) y0, zLevel).m_7421_(u1, v1).m_5752_();
		renderer.m_252986_(matrix, (float) x0, (float) y0, zLevel).m_7421_(u0, v1).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
	}
	/* END: Draw Textured Rectangles */

	/* START: Draw Colored Rectangles */
	public static void drawHorizontalGradient(final GuiGraphics graphics, final double left, final double top, final double right, final double bottom, final int colorRight, final int colorLeft)
	{
		// colorRight fills both right corners and colorLeft both left corners, so color changes
		// across x only.
		drawGradientRect(graphics, left, top, right, bottom, colorRight, colorLeft, colorLeft, colorRight);
	}

	public static void drawGradientRect(final GuiGraphics graphics, final double left, final double top, final double right, final double bottom, final int colorTop, final int colorBottom)
	{
		// Top corners share colorTop and bottom corners share colorBottom, giving a vertical fade.
		drawGradientRect(graphics, left, top, right, bottom, colorTop, colorTop, colorBottom, colorBottom);
	}

	public static void drawRect(final GuiGraphics graphics, final double left, final double top, final double right, final double bottom, final int color)
	{
		// One color on all four corners gives a flat fill through the same gradient path.
		drawGradientRect(graphics, left, top, right, bottom, color, color, color, color);
	}

	/**
	 * Corners are written top-right, top-left, bottom-left, bottom-right, each with its own color,
	 * and the four colors are interpolated across the quad.
	 */
	public static void drawGradientRect(final GuiGraphics graphics, final double left, final double top, final double right, final double bottom, final int colorTopRight, final int colorTopLeft, final int colorBottomLeft, final int colorBottomRight)
	{
		Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		// This shader pairs with the position-plus-color format begun below; no texture is bound,
		// so colors come only from the vertices.
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85815_);
		renderer.m_252986_(matrix, (float) right, (float) top, zLevel).m_193479_(colorTopRight).m_5752_();
		renderer.m_252986_(matrix, (float) left, (float) top, zLevel).m_193479_(colorTopLeft).m_5752_();
		renderer.m_252986_(matrix, (float) left, (float) bottom, zLevel).m_193479_(colorBottomLeft).m_5752_();
		renderer.m_252986_(matrix, (float) right, (float) bottom, zLevel).m_193479_(colorBottomRight).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
	}

	/**
	 * A single color is passed as both end colors.
	 */
	public static void drawLine(final GuiGraphics graphics, final double x1, final double y1, final double x2, final double y2, float width, final int color)
	{
		drawLine(graphics, x1, y1, x2, y2, width, color, color);
	}

	/**
	 * Draws the line as a four-vertex triangle strip, a thin quad whose two long edges sit width/2
	 * either side of the segment, with color1 at the first end and color2 at the second.
	 */
	public static void drawLine(final GuiGraphics graphics, final double x1, final double y1, final double x2, final double y2, float width, final int color1, final int color2)
	{
		// width is the full thickness, so each side is offset by half of it: width 2 puts the
		// edges 1 pixel away.
		width /= 2F;
		Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
		// The strip's winding flips with line direction, so culling is turned off to keep both
		// windings visible and is turned back on at the end.
		RenderSystem.disableCull();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
		// Exact comparisons pick the axis-aligned cases; any slope at all, however small, takes
		// the diagonal branch.
		if (y1 == y2)
		{
			// Horizontal
			renderer.m_252986_(matrix, (float) x1, (float) y1 - width, zLevel).m_193479_(color1).m_5752_();
			renderer.m_252986_(matrix, (float) x2, (float) y2 - width, zLevel).m_193479_(color2).m_5752_();
			renderer.m_252986_(matrix, (float) x1, (float) y1 + width, zLevel).m_193479_(color1).m_5752_();
			renderer.m_252986_(matrix, (float) x2, (float) y2 + width, zLevel).m_193479_(color2).m_5752_();
		}
		else if (x1 == x2)
		{
			// Vertical
			renderer.m_252986_(matrix, (float) x1 - width, (float) y1, zLevel).m_193479_(color1).m_5752_();
			renderer.m_252986_(matrix, (float) x2 - width, (float) y2, zLevel).m_193479_(color2).m_5752_();
			renderer.m_252986_(matrix, (float) x1 + width, (float) y1, zLevel).m_193479_(color1).m_5752_();
			renderer.m_252986_(matrix, (float) x2 + width, (float) y2, zLevel).m_193479_(color2).m_5752_();
		}
		else
		{
			// Diagonal
			final double QUARTER_PI = Math.PI / 4D;
			// abs folds the direction into 0 to pi, so a line and its reverse get the same angle;
			// pi itself only arises for horizontal lines, which never reach here.
			double angle = Math.abs(Math.atan2(y2 - y1, x2 - x1));
			// percentage is the position inside the current 45-degree sector (0 to 1), and sector
			// is 0 to 3 counting from the x axis.
			double percentage = (angle % QUARTER_PI) / QUARTER_PI;
			int sector = (int) (angle / QUARTER_PI);
			// Sector 0 and 3 are near horizontal, where the x offset shrinks toward 0; sectors 1
			// and 2 are near vertical, where the y offset shrinks. At 45 degrees sector is 1 and
			// percentage 0, so both offsets equal width; at 22.5 degrees, sector 0 and percentage
			// 0.5, xWidth is half of width and yWidth all of it.
			float xWidth = (float) (width * (sector == 0 ? percentage : sector == 3 ? 1D - percentage : 1D));
			float yWidth = (float) (width * (sector == 1 ? 1D - percentage : sector == 2 ? percentage : 1D));
			// When x and y grow together the line runs down-right or up-left, so the edges sit at
			// (+x, -y) and (-x, +y); otherwise the offsets switch to (-x, -y) and (+x, +y) to stay
			// across the line.
			if ((y1 < y2 && x1 < x2) || (y1 > y2 && x1 > x2))
			{
				renderer.m_252986_(matrix, (float) x1 + xWidth, (float) y1 - yWidth, zLevel).m_193479_(color1).m_5752_();
				renderer.m_252986_(matrix, (float) x2 + xWidth, (float) y2 - yWidth, zLevel).m_193479_(color2).m_5752_();
				renderer.m_252986_(matrix, (float) x1 - xWidth, (float) y1 + yWidth, zLevel).m_193479_(color1).m_5752_();
				renderer.m_252986_(matrix, (float) x2 - xWidth, (float) y2 + yWidth, zLevel).m_193479_(color2).m_5752_();
			}
			else
			{
				renderer.m_252986_(matrix, (float) x1 - xWidth, (float) y1 - yWidth, zLevel).m_193479_(color1).m_5752_();
				renderer.m_252986_(matrix, (float) x2 - xWidth, (float) y2 - yWidth, zLevel).m_193479_(color2).m_5752_();
				renderer.m_252986_(matrix, (float) x1 + xWidth, (float) y1 + yWidth, zLevel).m_193479_(color1).m_5752_();
				renderer.m_252986_(matrix, (float) x2 + xWidth, (float) y2 + yWidth, zLevel).m_193479_(color2).m_5752_();
			}
		}
		// The strip is uploaded before blending and culling are restored, so it is drawn with the
		// state set above.
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.disableBlend();
		RenderSystem.enableCull();
	}
	/* END: Draw Colored Rectangles */
}
