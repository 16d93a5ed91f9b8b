/*
 * Runs code only on a chosen side, judged either by physical distribution or by the current
 * thread's group. Each call and run method checks the side first and only then calls the outer
 * supplier, so the inner code is never built or run on the wrong side. Failures are logged and
 * turned into an empty Optional, false or null.
 */
package dallelin.core;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;

public class SideExecutor {
	public static boolean isClient() {
		return FMLEnvironment.dist == Dist.CLIENT;
	}

	public static boolean isServer() {
		return FMLEnvironment.dist == Dist.DEDICATED_SERVER;
	}

	public static boolean isLogicalClient() {
		return isClient() && isClientThread();
	}

	/**
	 * True on any dedicated server, or on a server thread inside a client such as an integrated
	 * server. isLogicalClient, by contrast, needs both a client and a client thread.
	 */
	public static boolean isLogicalServer() {
		return isServer() || isServerThread();
	}

	public static boolean isClientThread() {
		return Thread.currentThread().getThreadGroup() == SidedThreadGroups.CLIENT;
	}

	public static boolean isServerThread() {
		return Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER;
	}

	public static <T> Optional<T> callOnClient(Supplier<Callable<T>> toCall) {
		return isClient() ? performCall(toCall, "Client") : Optional.empty();
	}

	public static <T> Optional<T> callOnServer(Supplier<Callable<T>> toCall) {
		return isServer() ? performCall(toCall, "Server") : Optional.empty();
	}

	public static <T> Optional<T> callOnLogicalClient(Supplier<Callable<T>> toCall) {
		return isLogicalClient() ? performCall(toCall, "Logical Client") : Optional.empty();
	}

	public static <T> Optional<T> callOnLogicalServer(Supplier<Callable<T>> toCall) {
		return isLogicalServer() ? performCall(toCall, "Logical Server") : Optional.empty();
	}

	private static <T> Optional<T> performCall(Supplier<Callable<T>> toCall, String side) {
		try {
			// Optional.of rejects null, so a callable that returns null ends in the catch block,
			// is logged and yields an empty Optional.
			return Optional.of(toCall.get().call());
		}
		catch (Exception exception) {
			DalleLinCore.LOGGER.error("SideExecutor; {} Call Failed: ", side, exception);
			return Optional.empty();
		}
	}

	public static boolean runOnClient(Supplier<Runnable> toRun) {
		return isClient() ? performRun(toRun, "Client") : false;
	}

	public static boolean runOnServer(Supplier<Runnable> toRun) {
		return isServer() ? performRun(toRun, "Server") : false;
	}

	public static boolean runOnLogicalClient(Supplier<Runnable> toRun) {
		return isLogicalClient() ? performRun(toRun, "Logical Client") : false;
	}

	public static boolean runOnLogicalServer(Supplier<Runnable> toRun) {
		return isLogicalServer() ? performRun(toRun, "Logical Server") : false;
	}

	/**
	 * Returns true only when the runnable completes. The public run methods also return false when
	 * the side does not match.
	 */
	private static boolean performRun(Supplier<Runnable> toRun, String side) {
		try {
			toRun.get().run();
			return true;
		}
		catch (Exception exception) {
			DalleLinCore.LOGGER.error("SideExecutor; {} Run Failed: ", side, exception);
			return false;
		}
	}

	/**
	 * Always runs exactly one branch and has no empty result. A failure in either branch returns
	 * null, so callers must handle null.
	 */
	public static <T> T executeOn(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server) {
		return isClient() ? performExecute(client, "Client") : performExecute(server, "Server");
	}

	public static <T> T executeOnLogical(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server) {
		// Checks the server first, so a dedicated server always takes the server branch, while a
		// client picks a branch by its current thread.
		return isLogicalServer() ? performExecute(server, "Server") : performExecute(client, "Client");
	}

	private static <T> T performExecute(Supplier<Supplier<T>> supplier, String side) {
		try {
			return supplier.get().get();
		}
		catch (Exception exception) {
			DalleLinCore.LOGGER.error("SideExecutor; {} Execute Failed: ", side, exception);
			return null;
		}
	}
}
