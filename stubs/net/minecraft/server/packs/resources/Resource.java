// Stand-in for Minecraft's Resource (host; not rebuilt).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class Resource {
	private final Callable<InputStream> opener;

	public Resource(Callable<InputStream> opener) { this.opener = opener; }

	public InputStream m_215507_() throws IOException { // open
		try { return opener.call(); }
		catch (Exception e) { throw e instanceof IOException io ? io : new IOException(e); }
	}
}
