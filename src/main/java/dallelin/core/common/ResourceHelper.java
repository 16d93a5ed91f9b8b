/*
 * Obtains a reloadable resource manager once and opens resources through it as input streams. On
 * the client it builds its own manager of PackType.SERVER_DATA and loads it from the client's
 * packs; on the server it reuses the running server's manager. getResource calls initialize itself
 * whenever no manager is set yet, so it also works before any explicit setup, and it returns null
 * rather than throwing when nothing can be read.
 */
package dallelin.core.common;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.util.Unit;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.SideExecutor;

public class ResourceHelper
{
	/**
	 * Holds each location whose failure was already printed; it only grows, so each failing
	 * location prints at most once.
	 */
	private static final List<ResourceLocation> ERROR_SHOWN = new ArrayList<>();
	/**
	 * An already-completed future that is passed into the reload call in initialize.
	 */
	private static final CompletableFuture<Unit> RESOURCE_RELOAD_INIT_TASK = CompletableFuture.completedFuture(Unit.INSTANCE);

	private static ReloadableResourceManager resourceManager = null;

	@SuppressWarnings("resource")
	public static void initialize()
	{
		// Does nothing once a manager exists. If the server branch finds no running server, the
		// field stays null and the next getResource call tries again.
		if (resourceManager == null)
		{
			SideExecutor.runOnClient(() -> () ->
			{
				resourceManager = new ReloadableResourceManager(PackType.SERVER_DATA);
				// Collects the PackResources of each pack from the client's repository to feed the
				// reload below.
				final List<PackResources> packList = Minecraft.m_91087_().m_91099_().m_10524_().stream().map(Pack::m_10445_).collect(Collectors.toList());
				resourceManager.m_142463_(Util.m_183991_(), Minecraft.m_91087_(), RESOURCE_RELOAD_INIT_TASK, packList);
			});

			SideExecutor.runOnServer(() -> () ->
			{
				MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

				// A null server leaves resourceManager unset.
				if (server != null) resourceManager = (ReloadableResourceManager)server.m_177941_();
			});
		}
	}

	/**
	 * Gets any resource via path via {@link ReloadableResourceManager}
	 *
	 * @param resourceLocation the file path
	 * @return its input stream, or null
	 */
	public static InputStream getResource(final ResourceLocation resourceLocation)
	{
		return getResource(resourceLocation, false);
	}

	/**
	 * Gets any resource via path via {@link ReloadableResourceManager}
	 * 
	 * @param resourceLocation the file path
	 * @param hideError        should errors be shown or not
	 * @return its input stream, or null
	 */
	public static InputStream getResource(final ResourceLocation resourceLocation, boolean hideError)
	{
		if (resourceManager == null) initialize();
		// Returns null when no manager could be obtained or when its m_7187_ result is empty.
		if (resourceManager == null || resourceManager.m_7187_().isEmpty()) return null;

		InputStream inputStream = null;

		try
		{
			// Any exception from the lookup, the get() or opening the stream is caught below, so a
			// missing resource yields null.
			inputStream = resourceManager.m_213713_(resourceLocation).get().m_215507_();
		}
		catch (Exception ex)
		{
			// Failures with hideError set are neither printed nor recorded, so a later call
			// without hideError still prints the trace once.
			if (!hideError && !ERROR_SHOWN.contains(resourceLocation))
			{
				ex.printStackTrace();
				ERROR_SHOWN.add(resourceLocation);
			}
		}

		// The caller receives an open stream and is responsible for closing it.
		return inputStream;
	}
}
