/*
 * Exercises InventoryInternal and the container, slot and wrapper classes built on it, using a
 * bare server, one player and one registered test item. Owner records the order in which the
 * inventory calls its IContainerCallback hooks, and merge wraps an inventory in a container with
 * one slot per stack to trace how an incoming stack is spread over that slot range.
 */
package dallelin.core.common.inventory;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.junit.jupiter.api.Test;

class InventoryTest {
	static final Item X = BuiltInRegistries.f_257033_.register(new ResourceLocation("test", "x"), new Item(new Item.Properties()));
	static final MinecraftServer S = new MinecraftServer(false);
	static final ServerPlayer P = new ServerPlayer(S, S.overworld, "p");

	static ItemStack st(int n) { return new ItemStack(X, n); }
	/**
	 * Inventory with no owning block entity and the default stack limit.
	 */
	static InventoryInternal inv(int size) { return new InventoryInternal(null, "inv", size, "n"); }
	static int n(ItemStack s) { return s.m_41613_(); }

	static class Owner extends BlockEntity implements IContainerCallback {
		List<String> calls = new ArrayList<>();

		Owner() { super(new BlockPos(2, 0, 0), null); }
		public void onInventoryChange(BlockEntity o, Container i) { calls.add("change"); }
		/**
		 * Records the incoming validity result and returns its negation, which shows that the
		 * callback's answer is the one used.
		 */
		public boolean canInteractWith(BlockEntity o, Container i, Player p, boolean orig) { calls.add("valid " + orig); return !orig; }
		public void onContainerOpen(BlockEntity o, Container i, Player p) { calls.add("open"); }
		public void onContainerClosed(BlockEntity o, Container i, Player p) { calls.add("close"); }
	}

	@Test
	void inventory() {
		InventoryInternal inv = inv(3), a = inv(300), b = inv(100);
		ItemStack big = st(100);
		inv.m_6836_(0, st(10));
		inv.m_6836_(1, st(5));
		// Taking 4 from 10 leaves 6; asking for 9 more yields only the 6 left; the whole-slot call
		// returns all 5, after which the inventory reports empty.
		assertEquals(List.of(4, 6, 6, 5), List.of(n(inv.m_7407_(0, 4)), n(inv.m_8020_(0)), n(inv.m_7407_(0, 9)), n(inv.m_8016_(1))));
		assertTrue(inv.m_7983_());
		// Setting a slot clamps the passed stack itself to the limit: 64 by default and 16 with
		// the extra constructor argument.
		inv.m_6836_(2, big);
		assertEquals(64, n(big));
		new InventoryInternal(null, "inv", 1, 16, "n").m_6836_(0, big);
		assertEquals(16, n(big));
		a.m_6836_(5, st(3));
		a.m_6836_(200, st(7));
		CompoundTag tag = new CompoundTag();
		// Saves slots 5 and 200; reading replaces the whole contents, so slot 1 set afterwards is
		// empty again, and a 100-slot inventory still restores slot 5.
		a.writeToNBT(tag);
		a.m_6836_(1, st(1));
		a.readFromNBT(tag);
		b.readFromNBT(tag);
		assertEquals(List.of(3, 7, 0, 3), List.of(n(a.m_8020_(5)), n(a.m_8020_(200)), n(a.m_8020_(1)), n(b.m_8020_(5))));
	}

	@Test
	void callbackAndStillValid() {
		Owner owner = new Owner();
		BlockEntity be = new BlockEntity(owner.m_58899_(), null);
		InventoryInternal inv = new InventoryInternal(owner, "inv", 1, "n"), plain = new InventoryInternal(be, "inv", 1, "n");
		S.overworld.setBlockEntity(owner);
		// Open, set, validity check and close each reach the owner in that order; the check gets
		// true and the owner's false is returned.
		inv.m_5856_(P);
		inv.m_6836_(0, st(1));
		assertFalse(inv.m_6542_(P));
		inv.m_5785_(P);
		assertEquals(List.of("open", "change", "valid true", "close"), owner.calls);
		assertEquals(1, owner.changed);
		assertFalse(plain.m_6542_(P)); // not the level's block entity
		S.overworld.setBlockEntity(be);
		assertTrue(plain.m_6542_(P));
		// An inventory without a block entity is not usable.
		assertFalse(inv(1).m_6542_(P));
		P.m_6034_(2.5, 8.6, 0.5); // over 8 from the block's centre
		assertFalse(plain.m_6542_(P));
		P.m_6034_(0, 0, 0);
		// Once the block entity is removed the check fails again.
		be.m_7651_();
		assertFalse(plain.m_6542_(P));
	}

	/**
	 * Returns the merge result, each slot's count afterwards and the count left in the input
	 * stack.
	 */
	static List<Object> merge(boolean overflow, ItemStack in, boolean reverse, ItemStack... slots) {
		InventoryInternal inv = inv(slots.length);
		AbstractContainer c = new AbstractContainer(null, 0) {
			protected boolean allowOverflow() { return overflow; }
		};
		List<Object> out = new ArrayList<>();
		for (int i = 0; i < slots.length; i++) {
			inv.m_6836_(i, slots[i]);
			c.f_38839_.add(new Slot(inv, i, 0, 0));
		}
		out.add(c.m_38903_(in, 0, slots.length, reverse));
		for (int i = 0; i < slots.length; i++)
			out.add(n(inv.m_8020_(i)));
		out.add(n(in));
		return out;
	}

	@Test
	void merging() {
		ItemStack e = ItemStack.f_41583_;
		// Without overflow only slots that already hold items receive more: in reverse the last 20
		// grows to 30, and 30 into a 60 slot moves 4, skips the empty slot and leaves 26; with
		// overflow those 26 go into the empty slot as well.
		assertEquals(List.of(true, 20, 0, 30, 0), merge(false, st(10), true, st(20), e, st(20)));
		assertEquals(List.of(false, 0, 64, 26), merge(false, st(30), false, e, st(60)));
		assertEquals(List.of(true, 26, 64, 0), merge(true, st(30), false, e, st(60)));
	}

	@Test
	void slots() {
		InventoryInternal inv = inv(1);
		inv.m_6836_(0, st(10));
		// A ghost slot refuses to let P take from it.
		assertFalse(new IGhostSlots.SlotGhost(inv, 0, 0, 0).m_8010_(P));
		var out = new IOutputSlot.SlotOutput(inv, 0, 0, 0, new IOutputSlot() {
			public boolean canTakeFromOutputSlot(int i, Player p) { return p != null; }
			public ItemStack shrinkStackSize(int i, Player p, int n) { return n == 1 ? st(99) : ItemStack.f_41583_; }
			public void onPickupFromOutputSlot(int i, Player p, ItemStack s) {}
		});
		// Output slots accept no stack placed into them.
		assertFalse(out.m_5857_(st(1)));
		// With no callback any taker is allowed; with one, canTakeFromOutputSlot decides and
		// refuses null.
		assertTrue(new IOutputSlot.SlotOutput(inv, 0, 0, 0, null).m_8010_(null));
		assertFalse(out.m_8010_(null));
		assertTrue(out.m_8010_(P));
		int a = n(out.m_6201_(1));
		// After a click, removing 1 returns the callback's stack and leaves the slot alone; the
		// click is used up, so the next removal takes from the slot. After the second click the
		// callback returns an empty stack for 3 and the slot's 3 are taken instead: 10 - 1 - 1 - 3
		// = 5.
		out.setClicked(P);
		int b = n(out.m_6201_(1)), c = n(out.m_6201_(1));
		out.setClicked(P);
		// 99 is the callback's stack
		assertEquals(List.of(1, 99, 1, 3, 5), List.of(a, b, c, n(out.m_6201_(3)), n(inv.m_8020_(0))));
	}

	@Test
	void sidedWrapper() {
		InvWrapper w0 = new InvWrapper(inv(1)), w1 = new InvWrapper(inv(1));
		var sw = new ISidedWrapper.SidedWrapper(0, w0, w1);
		var copy = new ISidedWrapper.SidedWrapper(0);
		var d = Arrays.asList(null, WEST, EAST, UP, SOUTH, NORTH, NORTH, SOUTH, WEST, EAST, EAST, WEST); // facing, side
		sw.setFaceIndex(NORTH, 1);
		sw.setFaceIndex(UP, 0);
		sw.setFaceIndex(DOWN, 2); // no such wrapper
		// For these pairs the side opposite the facing resolves through the NORTH index to w1, UP
		// with facing EAST resolves through the UP index to w0, and a null facing gives w0.
		for (int i = 0; i < 12; i += 2)
			assertSame(i < 4 ? w0 : w1, sw.getWrapper(d.get(i), d.get(i + 1)).resolve().get());
		assertFalse(sw.getWrapper(SOUTH, WEST).isPresent());
		assertFalse(sw.getWrapper(SOUTH, DOWN).isPresent());
		CompoundTag tag = new CompoundTag();
		sw.writeToNBT(tag);
		copy.readFromNBT(tag);
		tag.m_128382_("sidedWrapper", new byte[5]);
		copy.readFromNBT(tag);
		// The 5-byte array is ignored, so copy keeps what it read from sw in Direction order: UP
		// 0, NORTH 1, and -1 elsewhere, including DOWN, whose index 2 was not kept.
		assertArrayEquals(new byte[] { -1, 0, 1, -1, -1, -1 }, copy.getIndexes());
	}

	@Test
	void shifted() {
		InventoryInternal parent = inv(3);
		Component name = Component.m_237113_("view");
		// A one-slot view onto parent's slot 2; every slot access is forwarded through shiftId.
		var view = new InventoryShiftedNamed(parent, name) {
			protected int shiftId(int i) { return i + 2; }
			public int m_6643_() { return 1; }
		};
		view.m_6836_(0, st(4));
		view.m_6211_();
		// The view's m_6211_ call leaves parent slot 2 at 4; removing 1 and then the rest drains
		// it, so the parent ends empty.
		assertEquals(List.of(4, 1, 3), List.of(n(parent.m_8020_(2)), n(view.m_7407_(0, 1)), n(view.m_8016_(0))));
		assertTrue(parent.m_7983_());
		// All three name getters return the name given to the constructor.
		assertEquals(List.of(name, name, name), List.of(view.m_7755_(), view.m_5446_(), view.m_7770_()));
	}
}
