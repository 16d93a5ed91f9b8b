/*
 * Keeps arbitrary per-player config objects in a table keyed by the UUID from the player's
 * m_20148_ and by a ResourceLocation, plus a separate registry of IConfigWrapper objects by
 * identifier. Every read and write locks the collection it touches, so callers on different
 * threads see consistent entries.
 */
package dallelin.core.common;

import com.google.common.collect.HashBasedTable;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerConfigs
{
	/**
	 * Set player configs. Only stored on the server side.
	 */
	public static void setConfigs(Player player, ResourceLocation identifier, Object object)
	{
		// The write happens only when m_5776_ on the player's level returns false; otherwise the
		// value is dropped without notice.
		if (!player.m_9236_().m_5776_()) synchronized(CONFIGS)
		{
			CONFIGS.put(player.m_20148_(), identifier, object);
		}
	}

	public static <T> T getConfig(Player player, ResourceLocation identifier, T def)
	{
		Object object = null;

		synchronized(CONFIGS)
		{
			object = CONFIGS.get(player.m_20148_(), identifier);
		}

		// Returns the stored value only if it is an instance of def's runtime class, so def must
		// not be null. For example, with def 5 and a stored "abc", or with nothing stored, the
		// result is 5.
		return def.getClass().isInstance(object) ? (T)object : def;
	}

	public static void registerConfigWrapper(ResourceLocation identifier, IConfigWrapper configWrapper)
	{
		synchronized(WRAPPERS)
		{
			// Registering an identifier a second time replaces the earlier wrapper.
			WRAPPERS.put(identifier, configWrapper);
		}
	}

	public static IConfigWrapper getConfigWrapper(ResourceLocation identifier)
	{
		synchronized(WRAPPERS)
		{
			// Returns null for an identifier that was never registered.
			return WRAPPERS.getOrDefault(identifier, null);
		}
	}

	/**
	 * Each player's UUID is a row and each config identifier a column; entries are never removed
	 * here.
	 */
	private static final HashBasedTable<UUID, ResourceLocation, Object> CONFIGS = HashBasedTable.create();
	private static final HashMap<ResourceLocation, IConfigWrapper> WRAPPERS = new HashMap<>();
}
