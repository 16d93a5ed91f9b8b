/*
 * Fixes, as result strings, which SideExecutor calls run for each physical side and thread group,
 * and what each gives when its job throws. sides() builds the string on the current thread; on()
 * builds it on a new thread of a chosen group and waits for it. FMLEnvironment.dist is set
 * directly and stays set, so each test sets it first.
 */
package dallelin.core;

import static dallelin.core.SideExecutor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.*;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;

import org.junit.jupiter.api.Test;

class SideExecutorTest {
	// call and run ('+' ran): client, server, logical client, logical server; executeOn, executeOnLogical
	static String sides() {
		var b = new StringBuilder();
		Supplier<Callable<String>> c = () -> () -> "+";
		Supplier<Runnable> r = () -> () -> b.append('+');
		b.append(callOnClient(c).orElse("-") + callOnServer(c).orElse("-") + callOnLogicalClient(c).orElse("-") + callOnLogicalServer(c).orElse("-") + " ");
		// Each run that runs appends '+' to b during the call, before the ternary appends "" or
		// "-", so the string keeps the order of the calls.
		b.append(runOnClient(r) ? "" : "-").append(runOnServer(r) ? "" : "-").append(runOnLogicalClient(r) ? "" : "-").append(runOnLogicalServer(r) ? "" : "-");
		return b + " " + executeOn(() -> () -> "c", () -> () -> "s") + executeOnLogical(() -> () -> "c", () -> () -> "s");
	}

	static String on(ThreadGroup g) throws Exception {
		var t = new FutureTask<>(SideExecutorTest::sides);
		new Thread(g, t).start();
		return t.get();
	}

	@Test
	void eachSideAndThread() throws Exception {
		FMLEnvironment.dist = Dist.CLIENT;
		// On the test thread, in neither group, a client only runs the plain client calls and
		// executeOnLogical picks the client supplier.
		assertEquals("+--- +--- cc", sides());
		assertEquals("+-+- +-+- cc", on(SidedThreadGroups.CLIENT));
		assertEquals("+--+ +--+ cs", on(SidedThreadGroups.SERVER));
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		assertEquals("-+-+ -+-+ ss", sides());
		assertEquals("-+-+ -+-+ ss", on(SidedThreadGroups.CLIENT));
	}

	@Test
	void failures() {
		FMLEnvironment.dist = Dist.CLIENT;
		assertTrue(callOnClient(() -> () -> { throw new Exception(); }).isEmpty());
		assertFalse(runOnClient(() -> () -> { throw new RuntimeException(); }));
		// The client supplier throws and the server one is null; the failure gives null instead of
		// an exception.
		assertNull(executeOnLogical(() -> () -> { throw new RuntimeException(); }, null));
	}
}
