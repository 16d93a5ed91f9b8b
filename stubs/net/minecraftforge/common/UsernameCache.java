// Stand-in for Forge's UsernameCache (host; not rebuilt).
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UsernameCache {
	private static final Map<UUID, String> MAP = new HashMap<>();

	/**
	 * The map lives in memory only; Forge's cache is also saved to and loaded from a file.
	 */
	public static void setUsername(UUID uuid, String name) { MAP.put(uuid, name); }
	public static boolean containsUUID(UUID uuid) { return MAP.containsKey(uuid); }
	public static String getLastKnownUsername(UUID uuid) { return MAP.get(uuid); }
}
