// Stand-in for Minecraft's Util (host; not rebuilt).
package net.minecraft;

import java.util.concurrent.Executor;

public class Util {
	public static Executor m_183991_() { return Runnable::run; } // backgroundExecutor
}
