/*
 * Drives the item classes of dallelin.core.common.item and the helpers ToolHelper, DyeHelper and
 * UseContext through a host-backed server. Every attack test calls arm first: it starts the shared
 * server on first use, then builds a fresh level, a player set to full strength, an enchanted
 * stack in the main hand and a target mob, so nothing from an earlier hit carries over. Hits go
 * through the player's attack call and are checked by the target's health, the damage stat,
 * exhaustion and the level's recorded effects. reg numbers its item ids with a static counter, so
 * repeated registrations never share an id.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

import dallelin.core.Host;
import dallelin.core.common.item.*;

class ItemsTest {
	static final Item.Properties P = new Item.Properties();
	static final MyDamageSource SRC = new MyDamageSource(Holder.m_205709_(new DamageType("zap")));
	static final Item TOOL = new ItemToolWithDamageSource(3, 0, () -> 2F, SRC, new Item.Properties()) {}; // hits for the player's 1 + 3 + the tier's 2
	static final String S = "sound minecraft:entity.player.attack.", E = " PLAYERS";
	static MinecraftServer server;
	ServerLevel level;
	ServerPlayer p;
	LivingEntity t;

	ItemStack arm(Item item, Enchantment e, int lvl) throws Exception {
		if (server == null) server = Host.start(Dist.DEDICATED_SERVER);
		level = new ServerLevel(server);
		p = new ServerPlayer(server, level, "p");
		p.f_20922_ = 100; // full strength
		p.f_19861_ = true;
		ItemStack s = new ItemStack(item);
		EnchantmentHelper.enchant(s, e, lvl);
		p.m_21008_(InteractionHand.MAIN_HAND, s);
		t = mob(1, 0);
		return s;
	}

	LivingEntity mob(double x, double z) {
		LivingEntity e = new LivingEntity(Player.TYPE, level) {};
		e.m_6034_(x, 0, z);
		level.m_7967_(e);
		return e;
	}

	@Test
	void tooltips() {
		I18n.LANGUAGE.put("tip.x", "Sharp");
		ITooltipProvider tp = (s, w, l, adv) -> l.add(Component.m_237113_(adv + " " + s.m_41613_()));
		for (Dist d : Dist.values()) {
			FMLEnvironment.dist = d;
			List<Component> all = new ArrayList<>();
			for (Item i : List.of(new ItemWithTooltip(P, "tip.x"), new BlockItemWithTooltip(Blocks.f_50016_, P, "tip.x"), new ItemWithTooltip(P, () -> tp), new BlockItemWithTooltip(Blocks.f_50016_, P, () -> tp)))
				i.m_7373_(new ItemStack(i), null, all, () -> true);
			// Lines are added only on the client side; key-based items show the translated key,
			// and provider-based ones call the provider with adv true and the stack count of 1.
			assertEquals(d == Dist.CLIENT ? List.of("Sharp", "Sharp", "true 1", "true 1") : List.of(), all.stream().map(Component::getString).toList());
		}
	}

	@Test
	void attack() throws Exception {
		arm(TOOL, Enchantments.f_44977_, 3); // sharpness 3: bonus 2
		p.m_5706_(t);
		// The target starts at 20 and takes 6 + 2 = 8, leaving 12; the stat counts tenths of
		// damage, so 8 is recorded as 80.
		assertEquals(12, t.m_21223_());
		assertEquals(80, p.stats.get(Stats.f_12928_));
		assertEquals(List.of(S + "strong" + E, "particles damage_indicator x4"), level.effects);
		assertEquals("death.attack.zap.direct", t.lastDamageSource.m_6157_(t).getString());
		assertEquals(0.3F, p.exhaustion);
		arm(TOOL, Enchantments.f_44977_, 3);
		p.f_20922_ = 2; // strength 0.5: 6 * 0.4 + 2 * 0.5
		p.m_5706_(t);
		// 20 - 3.4 = 16.6, and the 3.4 dealt is recorded as 34.
		assertEquals(16.6F, t.m_21223_(), 1e-5);
		assertEquals(34, p.stats.get(Stats.f_12928_));
		assertEquals(S + "weak" + E, level.effects.get(0));
	}

	@Test
	void criticalSprintAndFire() throws Exception {
		arm(TOOL, Enchantments.f_44977_, 3);
		// These two fields make the next hit critical, as the crit sound below confirms.
		p.f_19789_ = 1;
		p.f_19861_ = false;
		p.m_5706_(t);
		assertEquals(9, t.m_21223_()); // 6 * 1.5 + 2
		assertEquals(S + "crit" + E, level.effects.get(0));
		arm(TOOL, Enchantments.f_44981_, 2);
		// A sprinting hit at full strength: the target takes 6 and drops to 14, gets pushed 0.5
		// along z, the player stops sprinting, and the knockback sound plays before the strong
		// one.
		p.m_6858_(true);
		p.m_5706_(t);
		assertEquals(14, t.m_21223_());
		assertEquals(0.5, t.m_20184_().f_82481_, 1e-6);
		assertFalse(p.m_20142_());
		assertEquals(List.of(S + "knockback" + E, S + "strong" + E), level.effects.subList(0, 2));
		assertEquals(160, t.m_20094_());
		arm(TOOL, Enchantments.f_44981_, 0);
		p.f_20922_ = 2; // a weak hit gets no sprint knockback
		p.m_6858_(true);
		p.m_5706_(t);
		// The player keeps sprinting and the target's z motion stays 0.
		assertEquals(List.of(true, 0.0), List.of(p.m_20142_(), t.m_20184_().f_82481_));
	}

	@Test
	void sweepAndUnattackable() throws Exception {
		// A sword whose left-click hook forwards to ItemToolWithDamageSource.onLeftClickEntity
		// with SRC and null.
		arm(new SwordItem(P) {
			public boolean onLeftClickEntity(ItemStack s, Player pl, Entity e) {
				return ItemToolWithDamageSource.onLeftClickEntity(pl, e, SRC, null);
			}
		}, Enchantments.f_44980_, 0);
		p.m_21051_(Attributes.f_22281_).m_22100_(6);
		LivingEntity near = mob(1, 1), across = mob(1, -1);
		p.m_5706_(t);
		// The main target takes 6 and each mob on either side takes 1, while the player pays one
		// exhaustion charge of 0.3 for the whole swing.
		assertEquals(List.of(14F, 19F, 19F, 0.3F), List.of(t.m_21223_(), near.m_21223_(), across.m_21223_(), p.exhaustion));
		assertEquals(S + "sweep" + E, level.effects.get(0));
		ItemStack s = arm(TOOL, Enchantments.f_44977_, 3);
		// A target that cannot be attacked: the hook still returns true, consuming the click, yet
		// the health stays at 20.
		t = new LivingEntity(Player.TYPE, level) {
			public boolean m_6097_() { return false; }
		};
		assertTrue(TOOL.onLeftClickEntity(s, p, t));
		assertEquals(20, t.m_21223_());
	}

	static int n;

	/**
	 * Registers the item as test:i1, test:i2 and so on, and binds it to each given item tag.
	 */
	static Item reg(Item item, String... tags) {
		BuiltInRegistries.f_257033_.register(new ResourceLocation("test", "i" + ++n), item);
		for (String t : tags)
			BuiltInRegistries.f_257033_.bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(t)), List.of(item));
		return item;
	}

	@Test
	void tools() {
		// Each check must accept the item carrying its own tag and the instance of its own item
		// class, and nothing else; index 6 has no item class, so a null item stands there and no
		// check accepts it, and null stacks are rejected throughout.
		List<Predicate<ItemStack>> checks = List.of(ToolHelper::isAxe, ToolHelper::isHoe, ToolHelper::isPickaxe, ToolHelper::isShears, ToolHelper::isShovel, ToolHelper::isSword, ToolHelper::isHammer, ToolHelper::isWrench);
		String[] tags = { "axes", "hoes", "pickaxes", "forge:tools/shears", "shovels", "swords", "forge:tools/hammer", "forge:tools/wrench" };
		Item[] typed = { new AxeItem(P), new HoeItem(P), new PickaxeItem(P), new ShearsItem(P), new ShovelItem(P), new SwordItem(P), null, new ItemWrench(P) };
		for (int i = 0; i < 8; i++) {
			ItemStack tagged = new ItemStack(reg(new Item(P), tags[i]));
			for (int j = 0; j < 8; j++) {
				assertEquals(i == j, checks.get(j).test(tagged));
				assertEquals(i == j && i != 6, checks.get(j).test(new ItemStack(typed[i])));
				assertFalse(checks.get(j).test(null));
			}
		}
	}

	@Test
	void dyes() {
		// red carries the colour tag, dye only the general dyes tag, and stone no tag at all.
		Item red = reg(new Item(P), "forge:dyes/red"), dye = reg(new Item(P), "forge:dyes"), stone = reg(new Item(P));
		assertEquals(DyeColor.RED, DyeHelper.getDyeColor(new ItemStack(red)));
		assertEquals("red", DyeHelper.getDyeName(red));
		assertTrue(DyeHelper.isDye(new ItemStack(red)));
		assertNull(DyeHelper.getDyeColor(stone));
		assertEquals("", DyeHelper.getDyeName(new ItemStack(stone)));
		assertFalse(DyeHelper.isDye(stone));
		assertTrue(DyeHelper.isDye(dye));
		// The general tag makes it a dye without a colour.
		assertNull(DyeHelper.getDyeColor(dye));
		assertTrue(DyeHelper.isDye(dye));
	}

	@Test
	void placementState() {
		// The placement state depends on the context: with no level it returns null, otherwise the
		// default state turned to the clicked face's axis.
		Block b = new Block(BlockBehaviour.Properties.m_284310_()) {
			public BlockState m_5573_(BlockPlaceContext c) {
				return c.m_43725_() == null ? null : m_49966_().m_61124_(RotatedPillarBlock.f_55923_, c.m_43719_().m_122434_());
			}
		};
		ItemStack s = new ItemStack(new BlockItem(b, P));
		Level level = new MinecraftServer(false).overworld;
		// With a level the context yields axis Y; with a null level the block's null answer falls
		// back to its default state; for an item that places no block the result is
		// Blocks.f_50016_'s default state.
		assertEquals(b.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y), UseContext.getBlockPlacementStateFor(s, level));
		assertEquals(b.m_49966_(), UseContext.getBlockPlacementStateFor(s, (Level) null));
		assertEquals(Blocks.f_50016_.m_49966_(), UseContext.getBlockPlacementStateFor(new ItemStack(new Item(P)), level));
	}
}
