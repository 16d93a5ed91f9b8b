/*
 * Checks GuiHelper drawing by the vertices it records: draw() runs one job and returns its single
 * recorded draw, and the tests compare positions, UVs, colours and render state. Static state such
 * as zLevel and the cull flag is set by some tests and put back or checked by draw().
 */
package dallelin.core.client.gui;

import static com.mojang.blaze3d.systems.RenderSystem.*;
import static com.mojang.blaze3d.vertex.BufferUploader.*;
import static dallelin.core.client.gui.GuiHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class GuiHelperTest {
	static final GuiGraphics G = new GuiGraphics();
	static final ResourceLocation T = new ResourceLocation("x:t");
	static final TextureAtlasSprite S = new TextureAtlasSprite(T, .1F, .2F, .3F, .4F);
	static final String Q = "QUADS POSITION_TEX position_tex", C = "QUADS POSITION_COLOR position_color", L = "TRIANGLE_STRIP POSITION_COLOR position_color";

	/**
	 * Every GuiHelper draw must leave exactly one record, with blending on while drawing, off
	 * afterwards, and culling on afterwards.
	 */
	static Draw draw(String kind, Runnable job) {
		DRAWN.clear();
		job.run();
		assertEquals(1, DRAWN.size());
		Draw d = DRAWN.get(0);
		assertEquals(kind, d.mode() + " " + d.format() + " " + d.shader());
		assertTrue(d.blend());
		assertFalse(blend);
		assertTrue(cull);
		return d;
	}

	// x and y rounded, colour
	static String xyc(String kind, Runnable job) {
		// Vertices print as x,y,colour with x and y rounded, so 4.9 shows as 5.
		return String.join(" ", draw(kind, job).vertices().stream().map(v -> Math.round(v.x) + "," + Math.round(v.y) + "," + v.color).toList());
	}

	@Test
	void drawsASpriteInThePoseAtZLevel() {
		var g = new GuiGraphics();
		g.m_280168_().m_252880_(100, 50, 0);
		// zLevel is static, so it is set back to 0 before any assertion can fail and leave it set
		// for other tests.
		zLevel = 7;
		var d = draw(Q, () -> drawTexture(g, 1, 2, 32, 16, S));
		zLevel = 0;
		// Vertex 1 is the bottom-right corner: x is 1 + 32 + 100 = 133 and y is 2 + 16 + 50 = 68
		// after the pose shift, z is the z level, and u and v are the sprite's second U and second
		// V.
		var v = d.vertices().get(1);
		assertEquals(List.of(T, 133F, 68F, 7F, .2F, .4F), List.of(d.texture(), v.x, v.y, v.z, v.u, v.v));
	}

	// u0, u1, v0, v1 of the sprite, by 256 and by an 8x16 texture
	static final float[][] UV = { { .1F, .2F, .3F, .4F }, { 2 / 256F, 6 / 256F, 4 / 256F, 8 / 256F }, { .25F, .75F, .25F, .5F } };

	// jobs: sprite, by 256, by size, scaled by 256, by size; quads 4x4 at (1,2), 2x2 scaled; flip 1 swaps U, 2 swaps V
	static void quads(int flip, Runnable... jobs) {
		for (int i = 0; i < 5; i++) {
			if (jobs[i] == null) continue;
			var d = draw(Q, jobs[i]);
			// Scaled jobs reuse the rows of the matching unscaled forms, and a 4x4 region at scale
			// .5 draws 2x2.
			float[] uv = UV[i < 3 ? i : i - 2];
			float s = i < 3 ? 4 : 2;
			for (int k = 0; k < 4; k++) {
				var v = d.vertices().get(k);
				// corners (x0,y1), (x1,y1), (x1,y0), (x0,y0)
				int a = k == 1 || k == 2 ? 1 : 0, b = k < 2 ? 1 : 0;
				// Precedence makes the indices a ^ (flip & 1) and 2 + (b ^ (flip >> 1)); with flip
				// 0, job 2 and k 1 this expects x 5, y 6, u .75 and v .5, while flip 1 at k 0
				// gives the left edge u1.
				assertEquals(List.of(T, 1 + s * a, 2 + s * b, uv[a ^ flip & 1], uv[2 + (b ^ flip >> 1)]), List.of(d.texture(), v.x, v.y, v.u, v.v));
			}
		}
	}

	@Test
	void texturedQuadsMapTheirUVs() {
		quads(0, () -> drawTexture(G, 1, 2, 4, 4, S), () -> drawTexture(G, 1, 2, 2, 4, 4, 4, T), () -> drawTexture(G, 1, 2, 2, 4, 4, 4, 8, 16, T),
			() -> drawTextureScaled(G, 1, 2, 2, 4, 4, 4, .5, T), () -> drawTextureScaled(G, 1, 2, 2, 4, 4, 4, .5, 8, 16, T));
		// Null slots skip the forms not checked for mirrored and inverted drawing.
		quads(1, () -> drawTextureMirrored(G, 1, 2, 0, 0, 4, 4, S), () -> drawTextureMirrored(G, 1, 2, 2, 4, 4, 4, T), null, null, () -> drawTextureMirroredAndScaled(G, 1, 2, 2, 4, 4, 4, .5, 8, 16, T));
		quads(2, () -> drawTextureInverted(G, 1, 2, 0, 0, 4, 4, S), () -> drawTextureInverted(G, 1, 2, 2, 4, 4, 4, T), null, null, () -> drawTextureInvertedAndScaled(G, 1, 2, 2, 4, 4, 4, .5, 8, 16, T));
	}

	@Test
	void gradientsColourEachCorner() {
		// top-right, top-left, bottom-left, bottom-right
		assertEquals("9,2,1 1,2,2 1,5,3 9,5,4", xyc(C, () -> drawGradientRect(G, 1, 2, 9, 5, 1, 2, 3, 4)));
		// The horizontal gradient puts the first colour on the right corners and the second on the
		// left; the two-colour rect below puts the first on top.
		assertEquals("9,2,1 1,2,2 1,5,2 9,5,1", xyc(C, () -> drawHorizontalGradient(G, 1, 2, 9, 5, 1, 2)));
		assertEquals("9,2,1 1,2,1 1,5,2 9,5,2", xyc(C, () -> drawGradientRect(G, 1, 2, 9, 5, 1, 2)));
		assertEquals("9,2,3 1,2,3 1,5,3 9,5,3", xyc(C, () -> drawRect(G, 1, 2, 9, 5, 3)));
	}

	static void line(double x2, double y2, String expected) {
		// Culling is turned off first, so draw()'s check that it is on afterwards shows drawLine
		// turns it back on, while the record shows it was off during the line.
		cull = false;
		assertEquals(expected, xyc(L, () -> drawLine(G, 0, 0, x2, y2, 40, 1, 2)));
		assertFalse(DRAWN.get(0).cull());
	}

	@Test
	void linesAreOffsetByHalfTheWidth() {
		// A width of 40 puts the edges 20 either side; vertices go first edge start, first edge
		// end, second edge start, second edge end, with colour 1 at the start and 2 at the end.
		line(0, 100, "-20,0,1 -20,100,2 20,0,1 20,100,2");
		// diagonals, one in each quarter of a half turn
		line(100, 20, "5,-20,1 105,0,2 -5,20,1 95,40,2");
		line(20, 100, "20,-5,1 40,95,2 -20,5,1 0,105,2");
		line(-20, 100, "-20,-5,1 -40,95,2 20,5,1 0,105,2");
		line(-100, 20, "-5,-20,1 -105,0,2 5,20,1 -95,40,2");
		// With one colour all four vertices take it.
		assertEquals("0,-20,3 100,-20,3 0,20,3 100,20,3", xyc(L, () -> drawLine(G, 0, 0, 100, 0, 40, 3)));
	}

	@Test
	void rendersAnItemWithItsDecorations() {
		var stack = new ItemStack(Items.f_42740_);
		// Passing null as the second argument still draws the item and then its decorations at the
		// same spot, in that order.
		renderItemWithOverlays(G, null, stack, 3, 4);
		assertEquals(List.of(new GuiGraphics.Call("renderItem", stack, 3, 4), new GuiGraphics.Call("renderItemDecorations", stack, 3, 4)), G.calls);
	}
}
