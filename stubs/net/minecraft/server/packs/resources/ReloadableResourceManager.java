// Stand-in for Minecraft's ReloadableResourceManager (host; not rebuilt).
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.util.Unit;

public class ReloadableResourceManager implements ResourceManager {
	private final PackType type;
	private List<PackResources> packs = new ArrayList<>();

	public ReloadableResourceManager(PackType type) { this.type = type; }

	/**
	 * Only stores a copy of the pack list; Minecraft's version also runs the reload listeners and
	 * returns their progress.
	 */
	public void m_142463_(Executor background, Executor main, CompletableFuture<Unit> wait, List<PackResources> packs) { this.packs = List.copyOf(packs); } // createReload
	public List<PackResources> m_7187_() { return packs; }

	public Optional<Resource> m_213713_(ResourceLocation location) { // the last pack that has it wins
		for (int i = packs.size() - 1; i >= 0; i--) {
			try {
				InputStream in = packs.get(i).open(type, location);
				if (in != null) return Optional.of(new Resource(() -> in));
			}
			catch (Exception e) {}
		}
		return Optional.empty();
	}
}
