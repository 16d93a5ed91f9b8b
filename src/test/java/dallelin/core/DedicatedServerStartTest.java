/*
 * Runs StartTest's shared checks with the mod started as a dedicated server.
 */
package dallelin.core;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class DedicatedServerStartTest {
	@Test
	void startsOnDedicatedServer() throws Exception {
		StartTest.check(Dist.DEDICATED_SERVER);
	}
}
