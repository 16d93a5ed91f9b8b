package dallelin.core.common;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.UsernameCache;

import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSync;
import dallelin.core.internal.teams.TeamHelper;

public class NameHelper
{
	/**
	 * NAMECACHE keeps resolved names for 15 minutes. TEMPCACHE keeps short-lived names and
	 * placeholders for 1 minute, which also limits how often an unknown team is requested again.
	 */
	private static final Cache<String, String> NAMECACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();
	private static final Cache<String, String> TEMPCACHE = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.MINUTES).build();
	/**
	 * These never expire. They hold the last name passed to setPlayerName or setTeamName, so they
	 * can refill NAMECACHE after an entry times out.
	 */
	private static final Map<UUID, String> PLAYERS = Maps.newHashMap();
	private static final Map<String, String> TEAMS = Maps.newHashMap();

	/**
	 * Given either a Player UUID or Team name, returns a display name for it.
	 * Falls back to the given string if no name is known.
	 */
	public static String getDisplayNameFor(String playerUUIDorTeam)
	{
		UUID playerUUID = null;

		try
		{
			// Any input that does not parse as a UUID is looked up as a team name instead.
			playerUUID = UUID.fromString(playerUUIDorTeam);
		}
		catch (Exception ignore)
		{}

		String out = playerUUID != null ? getLastKnownUsername(playerUUID) :
			getLastKnownTeamName(playerUUIDorTeam);

		return !Strings.isNullOrEmpty(out) ? out : playerUUIDorTeam;
	}

	/**
	 * Uses the UsernameCache if it knows the UUID. On the client, the name is
	 * requested from the server and cached for 15 minutes. If it is not found,
	 * uuid.toString() is returned in its place.
	 * 
	 * @return Last known username for the given UUID.
	 */
	public static String getLastKnownUsername(final UUID uuid)
	{
		Preconditions.checkNotNull(uuid);

		// UsernameCache is checked first whatever the side, and a null name from it becomes "".
		if (UsernameCache.containsUUID(uuid)) return Strings.nullToEmpty(UsernameCache.getLastKnownUsername(uuid));

		String name = "";
		Player player = Values.CLIENT_PLAYER.get();

		if (player != null && player.m_9236_().m_5776_())
		{
			name = NAMECACHE.getIfPresent(uuid.toString());

			if (Strings.isNullOrEmpty(name))
			{
				if (PLAYERS.containsKey(uuid))
				{
					name = PLAYERS.get(uuid);
					NAMECACHE.put(uuid.toString(), name);
				}

				// Sent on every NAMECACHE miss, even when PLAYERS supplied a name. The name sent
				// is null when neither cache held one.
				NetworkHandler.sendToServer(new PacketNameSync(uuid, name));
			}
			else return name;
		}

		// Without a name the UUID string itself is returned, never "".
		return !Strings.isNullOrEmpty(name) ? name : uuid.toString();
	}

	/**
	 * Returns the team's display name if known, otherwise "~" + team arg + "~".
	 */
	public static String getLastKnownTeamName(final String team)
	{
		return getLastKnownTeamName(team, false);
	}

	/**
	 * @param forceComputation skips the client side lookup and resolves the name directly
	 */
	public static String getLastKnownTeamName(final String team, boolean forceComputation)
	{
		Preconditions.checkNotNull(team);

		String name = NAMECACHE.getIfPresent(team);

		if (!Strings.isNullOrEmpty(name)) return name;

		boolean isClient = false;

		if (!forceComputation)
		{
			Player player = Values.CLIENT_PLAYER.get();
			isClient = (player != null && player.m_9236_().m_5776_());
		}

		if (isClient)
		{
			name = TEMPCACHE.getIfPresent(team);

			if (!Strings.isNullOrEmpty(name)) return name;
			else
			{
				if (TEAMS.containsKey(team)) name = TEAMS.get(team);
				// The "~team~" placeholder stored in TEMPCACHE below means an unknown team is
				// requested at most about once a minute. For team "red" the placeholder reads
				// "~red~".
				NetworkHandler.sendToServer(new PacketNameSync(team, name));
				name = !Strings.isNullOrEmpty(name) ? name : "~" + team + "~";
				TEMPCACHE.put(team, name);
			}
		}
		else
		{
			name = TeamHelper.getTeamDisplayName(team).getString();
			name = !Strings.isNullOrEmpty(name) ? name : "~" + team + "~";
			// The "~team~" fallback is also cached for the full 15 minutes.
			NAMECACHE.put(team, name);
		}

		return name;
	}

	public static void setPlayerName(final UUID uuid, final String name)
	{
		// Null UUIDs, empty names and unchanged names are ignored.
		if (uuid != null && !Strings.isNullOrEmpty(name) && !name.equals(PLAYERS.get(uuid))) PLAYERS.put(uuid, name);
	}

	public static void setTeamName(final String teamName, final String displayName)
	{
		if (!Strings.isNullOrEmpty(teamName) && !Strings.isNullOrEmpty(displayName))
		{
			if (!displayName.equals(TEAMS.get(teamName))) TEAMS.put(teamName, displayName);
			// names starting with "|" are only kept briefly
			if (displayName.startsWith("|")) TEMPCACHE.put(teamName, displayName.substring(1));
			else NAMECACHE.put(teamName, displayName);
		}
	}
}
