// Stand-in for Minecraft's ResourceManager (host; not rebuilt).
package net.minecraft.server.packs.resources;

import java.util.Optional;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;

public interface ResourceManager {
	Optional<Resource> m_213713_(ResourceLocation location); // getResource
	List<PackResources> m_7187_(); // listPacks
}
