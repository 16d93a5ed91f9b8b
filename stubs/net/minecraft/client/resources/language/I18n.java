// Stand-in for Minecraft's I18n (host; not rebuilt).
package net.minecraft.client.resources.language;

import java.util.HashMap;
import java.util.Map;

// The client's language: the host loads each pack's lang file into LANGUAGE.
public class I18n {
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	public static String m_118938_(String key, Object... args) { // get
		String format = LANGUAGE.getOrDefault(key, key);
		try { return String.format(format, args); }
		catch (Exception e) { return format; }
	}
}
