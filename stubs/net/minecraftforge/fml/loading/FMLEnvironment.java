// Stand-in for Forge's FMLEnvironment (host; not rebuilt).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist;
}
