// Stand-in for Minecraft's ServerOpList (host; not rebuilt).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

public class ServerOpList {
	public final List<String> names = new ArrayList<>();

	public String[] m_5875_() { return names.toArray(new String[0]); } // getUserList
}
