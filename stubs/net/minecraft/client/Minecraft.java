// Stand-in for Minecraft's Minecraft (host; not rebuilt).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.repository.PackRepository;

// The client: its player and level once joined, its packs, key mappings and a queue of tasks run on its ticks.
public class Minecraft implements Executor {
	private static Minecraft instance;
	public LocalPlayer f_91074_; // player
	public ClientLevel f_91073_; // level
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	private final PackRepository packs = new PackRepository();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public Minecraft() { instance = this; }

	public static Minecraft m_91087_() { return instance; } // getInstance
	public PackRepository m_91099_() { return packs; } // getResourcePackRepository
	public void execute(Runnable task) { tasks.add(task); }
	public void runAllTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
