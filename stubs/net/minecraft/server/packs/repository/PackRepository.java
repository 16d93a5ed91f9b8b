// Stand-in for Minecraft's PackRepository (host; not rebuilt).
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PackRepository {
	public final List<Pack> selected = new ArrayList<>();

	public Collection<Pack> m_10524_() { return selected; } // getSelectedPacks
}
