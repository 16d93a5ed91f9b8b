// Stand-in for Minecraft's Pack (host; not rebuilt).
package net.minecraft.server.packs.repository;

import net.minecraft.server.packs.PackResources;

public class Pack {
	private final PackResources resources;

	public Pack(PackResources resources) { this.resources = resources; }
	public PackResources m_10445_() { return resources; } // open
}
