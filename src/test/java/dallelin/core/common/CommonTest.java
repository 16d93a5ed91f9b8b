/*
 * Exercises the static helpers of Function, TagHelper, ResourceHelper, StringUtil, NBTFile,
 * RegistryHelper and IColored against one dedicated-server host, started before all tests and
 * shared through the static server and level fields. Many tests clear level.effects first and then
 * compare its recorded strings, so the expected lists depend on the exact order of calls inside
 * each helper. The block and item helpers register into the built-in registries under the test
 * namespace, and players are spawned at different x offsets so one test's entities stay out of
 * another's rays and range checks. Because the registries and the level persist between tests,
 * every registered name and player name differs.
 */
package dallelin.core.common;

import static dallelin.core.common.Function.*;
import static dallelin.core.common.TagHelper.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import dallelin.core.Host;

class CommonTest {
	/**
	 * Shared sentinel stack: findItemStack returns this very instance when nothing matches, and
	 * handing it to dropItem spawns no entity.
	 */
	static final ItemStack E = ItemStack.f_41583_;
	static MinecraftServer server;
	static ServerLevel level;

	@BeforeAll
	static void start() throws Exception {
		// The host is booted once, and every test reuses its overworld, so entities and blocks
		// added by one test remain in place for the next.
		server = Host.start(Dist.DEDICATED_SERVER);
		level = server.overworld;
	}

	/**
	 * Creates a named player at (x, 0, z) and adds it to the shared level's entities, where the
	 * ray and range helpers can find it.
	 */
	static ServerPlayer player(String name, double x, double z) {
		var p = new ServerPlayer(server, level, name);
		p.m_6034_(x, 0, z);
		level.m_7967_(p);
		return p;
	}

	static Block block(String name) {
		// Registers a plain block under test:name and returns it so that helpers looking blocks up
		// by id can resolve it; callers must not reuse a name.
		return BuiltInRegistries.f_256975_.register(new ResourceLocation("test", name), new Block(BlockBehaviour.Properties.m_284310_()));
	}

	static Item item(String name) {
		return BuiltInRegistries.f_257033_.register(new ResourceLocation("test", name), new Item(new Item.Properties()));
	}

	@Test
	void serverResources(@TempDir Path d) throws Exception {
		// Builds a one-file pack in the temp directory and reloads the server's resource manager
		// with only that pack; passing Runnable::run for both executors makes the reload finish
		// inline, before the lookup.
		Files.createDirectories(d.resolve("data/test"));
		Files.writeString(d.resolve("data/test/a.txt"), "hi");
		((ReloadableResourceManager) server.m_177941_()).m_142463_(Runnable::run, Runnable::run, null, List.of(PackResources.of(d)));
		try (InputStream in = ResourceHelper.getResource(new ResourceLocation("test:a.txt"))) {
			assertEquals("hi", new String(in.readAllBytes()));
		}
		// With the extra flag set to true, an id that has no file yields null instead of a stream.
		assertNull(ResourceHelper.getResource(new ResourceLocation("test:b.txt"), true));
	}

	@Test
	void blocks() {
		var s = block("stone").m_49966_();
		BlockPos p = new BlockPos(0, 64, 0), up = p.m_7494_();
		// Effects are appended in call order; clearing them first makes the expected list below
		// exact.
		level.effects.clear();
		// The boolean selects the update flags: true records flags 11 and false records 26, as the
		// expected effect list shows.
		setBlock(level, p, s, true);
		setBlock(level, up, s, false);
		// getBlockDown reads one position below its argument, so asking two above p finds the
		// block placed at up.
		assertSame(s.m_60734_(), getBlockDown(level, up.m_7494_()));
		var be = new BlockEntity(p, s);
		level.setBlockEntity(be);
		// syncTile records one sendBlockUpdated with flags 11; updateLighting records a BLOCK
		// brightness query at p followed by the same update, and the two calls together mark the
		// block entity changed once.
		syncTile(be);
		updateLighting(be);
		assertEquals(1, be.changed);
		String sync = "sendBlockUpdated " + p + " flags 11";
		assertEquals(List.of("setBlock " + p + " " + s + " flags 11", "setBlock " + up + " " + s + " flags 26", sync, "getBrightness BLOCK " + p, sync), level.effects);
		// Each coordinate is floored and the results keep the argument order: -0.5 becomes -1 and
		// -2 stays -2.
		assertArrayEquals(new int[] { -1, -2 }, getBlockXZ(-0.5, -2));
		assertArrayEquals(new int[] { -2, -1 }, getBlockXZ(-2, -0.5));
		// The hit location is the block's centre, (2, 5, -3) plus 0.5 on every axis, whatever face
		// is passed.
		assertEquals(new Vec3(2.5, 5.5, -2.5), fakeMOP(new BlockPos(2, 5, -3), Direction.EAST).m_82450_());
	}

	@Test
	void giveAndDrop() {
		var p = player("G", 100.7, 0);
		var gem = item("gem");
		level.effects.clear();
		// Giving into an inventory with room succeeds and plays one pickup sound.
		assertTrue(giveItem(p, new ItemStack(gem)));
		assertEquals(List.of("sound minecraft:entity.item.pickup PLAYERS"), level.effects);
		// Fills every inventory slot with another item, so the next give finds no room.
		Arrays.fill(p.m_150109_().items, new ItemStack(Items.f_42740_));
		var s = new ItemStack(gem, 2);
		int n = level.entities.size();
		// Without room giveItem returns false and spawns an item entity instead, appended after
		// the n entities counted above; no second sound is played.
		assertFalse(giveItem(p, s));
		assertEquals(1, level.effects.size());
		var e = (ItemEntity) level.entities.get(n);
		// The spawned entity holds the same stack and sits at the player's x, 100.7 truncated to
		// 100.
		assertEquals(List.of(s, 100), List.of(e.m_32055_(), (int) e.m_20185_()));
		var c = new ClientLevel();
		var o = new BlockPos(0, 0, 0);
		// Dropping into a client level adds nothing, and dropping E adds nothing to the server
		// level either, so the entity at n + 1 comes from the tagged drop.
		dropItem(c, o, s);
		dropItem(level, o, E);
		CompoundTag tag = s.m_41784_();
		dropItem(level, o, s);
		assertTrue(c.entities.isEmpty());
		e = (ItemEntity) level.entities.get(n + 1);
		// The dropped stack's tag equals the original but is a different object, so the drop does
		// not share the caller's tag.
		assertEquals(tag, e.m_32055_().m_41783_());
		assertNotSame(tag, e.m_32055_().m_41783_());
	}

	@Test
	void stacks() {
		// ore is never registered as an item; two blocks map to it through the block-to-item
		// table, so a lookup by either block name can resolve to it.
		Item ruby = item("ruby"), ore = new Item(new Item.Properties());
		Item.f_41373_.put(block("ruby"), ore);
		Item.f_41373_.put(block("ore"), ore);
		// A requested count of 0 still produces a stack of 1.
		assertEquals("1 test:ruby", findItemStack(0, "test", "ruby").toString());
		// No item is registered as test:ore, so the lookup falls back to the mapped block's item
		// and keeps the requested count of 3.
		var o = findItemStack(3, "test", "ore");
		assertEquals(List.of(ore, 3), List.of(o.m_41720_(), o.m_41613_()));
		assertSame(E, findItemStack("test", "none"));
		ItemStack a = new ItemStack(ruby), b = new ItemStack(ruby, 5);
		b.m_41784_();
		// E counts as equal to a zero-count stack; the three-argument form with true accepts a and
		// b despite b's count of 5 and its tag, while the two-argument form rejects them.
		assertTrue(areItemStacksEqual(E, new ItemStack(ruby, 0)) && areItemStacksEqual(a, b, true));
		assertFalse(areItemStacksEqual(a, E) || areItemStacksEqual(a, b));
		var w = new Fluid();
		var f = new FluidStack(w, 1, null);
		// Two nulls are equal and amounts are ignored, while null against a stack, or stacks of
		// two different Fluid instances, are unequal.
		assertTrue(areFluidStacksEqual(null, null) && areFluidStacksEqual(f, new FluidStack(w, 9, null)));
		assertFalse(areFluidStacksEqual(null, f) || areFluidStacksEqual(f, null) || areFluidStacksEqual(f, new FluidStack(new Fluid(), 1, null)));
		var l = new ArrayList<ItemStack>();
		// attemptAdd skips null and zero-count stacks, so only a reaches the list.
		attemptAdd(l, null);
		attemptAdd(l, new ItemStack(ruby, 0));
		attemptAdd(l, a);
		assertEquals(List.of(a), l);
	}

	@Test
	void ops() {
		var p = player("Op", 200, 0);
		assertFalse(isOP(p));
		// Putting the name into the op list makes isOP true, even for a player whose display name
		// carries a team prefix, so the check does not rely on the display name.
		server.m_6846_().m_11307_().names.add("Op");
		assertTrue(isOP(p));
		assertTrue(isOP(new ServerPlayer(server, level, "Op") {
			public Component m_5446_() { return Component.m_237113_("[Admin] Op"); } // a team prefix
		}));
		// isCreativeOP also needs the abilities flag that is set on the next line.
		assertFalse(isCreativeOP(p));
		p.m_150110_().f_35937_ = true;
		assertTrue(isCreativeOP(p));
		// single is built with true, and failing has a player list that throws on access; neither
		// one has "Op" in an op list.
		MinecraftServer single = new MinecraftServer(true), failing = new MinecraftServer(false) {
			public PlayerList m_6846_() { throw new IllegalStateException(); }
		};
		ServerPlayer s = new ServerPlayer(single, single.overworld, "Op"), f = new ServerPlayer(failing, failing.overworld, "Op");
		// On the server built with true the abilities flag alone makes the player an op, while the
		// throwing player list makes isOP return false rather than propagate the exception.
		assertFalse(isOP(s));
		s.m_150110_().f_35937_ = f.m_150110_().f_35937_ = true;
		assertTrue(isOP(s));
		assertFalse(isOP(f));
	}

	@Test
	void rays() {
		var p = player("R", 400.5, 0.5);
		// eye at (400.5, 1.53, 0.5) looks along +z; the block is 2.5 away
		var pos = new BlockPos(400, 1, 3);
		// Puts the wall where the player's line of sight along +z meets it.
		level.m_7731_(pos, block("wall").m_49966_(), 3);
		// near covers the block's half with z below 0.5 and far the half above it, while off is a
		// strip at x under 0.25 that the ray at local x 0.5 never crosses.
		VoxelShape near = Shapes.m_83048_(0, 0, 0, 1, 1, .5), far = Shapes.m_83048_(0, 0, .5, 1, 1, 1), off = Shapes.m_83048_(0, 0, 0, .25, 1, 1);
		// The result is the index of the hit shape among the arguments: the ray enters the block
		// at z 3, inside near, at index 1; with off as the only shape there is no hit and -1 comes
		// back.
		assertEquals(1, getSubShapeHit(p, pos, off, near, far));
		assertEquals(-1, getSubShapeHit(p, pos, off));
		assertEquals(pos, rayTrace(p, 0, 1).m_82425_());
		assertEquals(HitResult.Type.MISS, rayTrace(p, 2, 1).m_6662_());
		// The wall is found, and the face reported is NORTH, the side towards lower z where the
		// player stands.
		var i = getBlockInfront(level, p, 0, false);
		assertEquals(List.of(pos, Direction.NORTH), List.of(i.pos, i.face));
		assertNull(getBlockInfront(level, p, 0.5, false));
		// hits at 3.2, 1.7, 4.2; the nearer item is not living
		ServerPlayer t2 = player("T2", 400.5, 4), t1 = player("T1", 400.5, 2.5);
		player("T3", 400.5, 5);
		var it = new ItemEntity(level, 400.5, 1.3, 1.5, E);
		level.m_7967_(it);
		// An entity with no reach attribute to read, like this item entity or a player whose
		// attributes are cleared below, gets 4.5.
		assertEquals(4.5, getReach(it, false));
		// Within 5 the nearest living target is T1; the item entity in front of it is passed over.
		assertSame(t1, getLivingEntityInFront(level, p, 5));
		// After T1 moves to z 9, a range of 0 finds nothing and a range of 4 reaches T2.
		t1.m_6034_(400.5, 0, 9);
		assertNull(getLivingEntityInFront(level, p, 0));
		assertSame(t2, getLivingEntityInFront(level, p, 4));
		p.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22100_(0.2);
		assertEquals(1.0, getReach(p, true));
		p.attributes.clear();
		assertEquals(4.5, getReach(p, false));
	}

	/**
	 * Renders d's death message for v as its translation key followed by the plain text of each
	 * argument, e.g. death.attack.x[V].
	 */
	static String msg(DamageSource d, ServerPlayer v) {
		MutableComponent c = (MutableComponent) d.m_6157_(v);
		return c.key + Arrays.stream(c.args).map(a -> ((Component) a).getString()).toList();
	}

	@Test
	void deathMessages() {
		ServerPlayer v = player("V", 500, 0), k = player("K", 500, 0), a = player("A", 500, 0);
		var d = new MyDamageSource(Holder.m_205709_(new DamageType("x")));
		// With no credited killer, the key is the bare type key and its only argument is the
		// victim.
		assertEquals("death.attack.x[V]", msg(d, v));
		v.killCredit = k;
		// An unnamed held item adds nothing: the key only gains .player and the killer.
		k.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42740_));
		assertEquals("death.attack.x.player[V, K]", msg(d, v));
		assertEquals("death.attack.x.indirect[V, A]", msg(d.causeIndirectDamage(a, null), v));
		// Naming the killer's held item switches the key to .playeritem and appends the name in
		// brackets.
		k.m_21205_().m_41714_(Component.m_237113_("Blade"));
		assertEquals("death.attack.x.playeritem[V, K, [Blade]]", msg(d, v));
		assertEquals("death.attack.x.direct.item[V, K, [Blade]]", msg(d.causeEntityDamage(k), v));
		// When the second argument is a player, the message names that player and its item rather
		// than A.
		assertEquals("death.attack.x.indirect.item[V, K, [Blade]]", msg(d.causeIndirectDamage(a, k), v));
	}

	@Test
	void nbtFile(@TempDir Path d) {
		// The recording logger puts each logged event onto q, so the failure message can be read
		// back afterwards.
		var q = new ArrayDeque<SubstituteLoggingEvent>();
		var log = new EventRecordingLogger(new SubstituteLogger("n", q, false), q);
		var f = d.resolve("a.dat").toFile();
		var t = new CompoundTag();
		t.m_128359_("s", "x");
		NBTFile.write(t, f, log);
		assertEquals(t, NBTFile.read(f, log));
		// Reading a missing file returns an empty tag and logs the file name together with the
		// exception class.
		assertEquals(new CompoundTag(), NBTFile.read(d.resolve("b.dat").toFile(), log));
		assertEquals("Failed to read file b.dat ; java.io.FileNotFoundException", q.remove().getMessage());
	}

	@Test
	void registryHelper() throws Exception {
		var r = new RegistryHelper("mod");
		// The returned key is in the damage type registry, under the helper's mod namespace.
		assertEquals(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("mod:hit")), r.addDamageType("hit"));
		for (BlockSetType b : List.of(BlockSetType.f_271132_, BlockSetType.f_271198_)) {
			// hand and sound unlike the base's
			boolean m = b == BlockSetType.f_271132_;
			SoundType sound = m ? SoundType.f_56736_ : SoundType.f_56743_;
			// The name gets the mod: prefix and the hand flag and sound come from the arguments;
			// the remaining f_ components must equal those of the base type paired with m, as the
			// loop below checks.
			BlockSetType t = r.addSetType("gate", m, sound, m);
			assertEquals(List.of("mod:gate", m, sound), List.of(t.name(), t.canOpenByHand(), t.soundType()));
			for (var c : BlockSetType.class.getRecordComponents())
				if (c.getName().startsWith("f_")) assertEquals(c.getAccessor().invoke(b), c.getAccessor().invoke(t));
			WoodType w = r.addWoodType("elm", t);
			assertEquals(new WoodType("mod:elm", t), w);
			// Both new values are added to the global VALUES collections.
			assertTrue(BlockSetType.VALUES.contains(t) && WoodType.VALUES.contains(w));
		}
	}

	@Test
	void strings() {
		List<String> l = new ArrayList<>();
		// Lines split at \r\n, \r, \n, %n and <br>, and the escaped \t becomes four spaces; every
		// new line is prefixed with the colour and format codes still in force, lower-cased, so
		// after §c and §L the next line starts §c§l, and §r clears them, which leaves the trailing
		// empty line unprefixed.
		StringUtil.multiLine("a\\tb\r\nc\rd\ne%n§cf<br>g§Lh<br>i§rj<br>", l);
		assertEquals(List.of("a    b", "c", "d", "e", "§cf", "§cg§Lh", "§c§li§rj", ""), l);
		// The returned style is the one left at the end: a colour code drops earlier formats such
		// as bold, and codes ignore case, so §C gives RED.
		assertEquals(new Style(RED, Set.of()), StringUtil.computeStyleFrom("§a§lX§CY"));
		assertEquals(new Style(RED, Set.of(BOLD, ITALIC)), StringUtil.computeStyleFrom("§c§L§o"));
	}

	@Test
	void tags() {
		var ingot = item("ingot");
		// Tag names are lower-cased, and equal names give the very same TagKey instance.
		TagKey<Item> ingots = getItemTagKey("Forge:Ingots");
		assertSame(ingots, getItemTagKey("forge:ingots"));
		BuiltInRegistries.f_257033_.bindTag(ingots, List.of(ingot));
		var s = new ItemStack(ingot);
		// blank names and other registries' keys are skipped
		assertTrue(isItemInTag(s, "forge:ingots") && isItemInTag(s, Check.ANY, "x:y", "", 5, ingots) && isItemInTag(ingot, Check.ALL, ingots, "", BLOCK_DUMMY));
		assertFalse(isItemInTag(ingot, "x:y") || isItemInTag(s, Check.ALL, ingots, "x:y") || isItemInTag(ingot, Check.ANY, ""));
		// The stack holds the tag's item, with count 1 unless a count is given.
		assertEquals("[3 test:ingot, 1 test:ingot]", List.of(getItemStack("forge:ingots", 3), getItemStack("forge:ingots")).toString());
		assertEquals(List.of(ingots), getTags(s).toList());
		var ore = block("ore2");
		TagKey<Block> ores = getBlockTagKey("Forge:Ores");
		// Block tag keys belong to the block registry.
		assertEquals(List.of(ores, Registries.f_256747_), List.of(getBlockTagKey("forge:ores"), ores.f_203867_()));
		BuiltInRegistries.f_256975_.bindTag(ores, List.of(ore));
		var st = ore.m_49966_();
		assertTrue(isBlockInTag(st, "forge:ores") && isBlockInTag(ore, Check.ALL, ores, ingots));
		// A null state yields false, as does a tag name with no bound blocks.
		assertFalse(isBlockInTag((BlockState) null, ores) || isBlockInTag(st, Check.ANY, "x:y"));
		assertEquals(List.of(ore), getBlocks("forge:ores"));
		assertEquals(List.of(ores), getTags(st).toList());
	}

	@Test
	void colored() {
		// A null stack is stored as E, and the default getColorFor returns 0xFFFFF.
		IColored.Data b = new IColored.Data(null, level, null);
		assertEquals(0xFFFFF, new IColored() {}.getColorFor(b, 1));
		assertSame(E, b.stack);
		assertNull(new IColored.Data(E).world);
	}
}
