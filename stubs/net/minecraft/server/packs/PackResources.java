// Stand-in for Minecraft's PackResources (host; not rebuilt).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public interface PackResources {
	InputStream open(PackType type, ResourceLocation location) throws IOException;

	static PackResources of(Path root) {
		// A missing file throws here; Minecraft's getResource returns null instead.
		return (type, location) -> Files.newInputStream(root.resolve(type.directory).resolve(location.m_135827_()).resolve(location.m_135815_()));
	}
}
