/*
 * Starts the client, adds a temporary pack and checks that ResourceHelper reads a file from it,
 * then checks StringUtil's translation helpers against the mod's own keys.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dallelin.core.Host;

class ClientSideTest {
	@Test
	void resourcesAndTranslations(@TempDir Path d) throws Exception {
		Host.start(Dist.CLIENT);
		Files.createDirectories(d.resolve("data/test"));
		Files.writeString(d.resolve("data/test/a.txt"), "hi");
		// The pack joins the selected list that getResource searches, so test:a.txt resolves to
		// the file written under data/test.
		Minecraft.m_91087_().m_91099_().selected.add(new Pack(PackResources.of(d)));
		try (InputStream in = ResourceHelper.getResource(new ResourceLocation("test:a.txt"))) {
			assertEquals("hi", new String(in.readAllBytes()));
		}

		var l = new ArrayList<String>();
		var c = new ArrayList<Component>();
		StringUtil.translateAndSplit("key.categories.dallelin", l);
		StringUtil.translateAndSplitTooltip("key.categories.dallelin", c);
		assertEquals(List.of(List.of("DalleLin Core"), List.of(Component.m_237113_("DalleLin Core"))), List.of(l, c));
		// translateAll translates each argument; x has no translation and comes back unchanged.
		assertArrayEquals(new String[] { "Sneak + Scroll", "x" }, StringUtil.translateAll("info.dallelin.sneak_scroll", "x"));
		// The text keeps both format codes, while its style is the one computed from the §7 code
		// alone.
		assertEquals(Component.m_237113_("§f§7Change mode:").m_6270_(StringUtil.computeStyleFrom("§7")), StringUtil.translateAndComputeStyle("info.dallelin.mode_change"));
	}
}
