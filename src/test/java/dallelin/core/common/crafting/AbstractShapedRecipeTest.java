/*
 * Checks that AbstractShapedRecipe.Serializer reads a shaped recipe from JSON through its codec
 * and carries each field through a network write and read. Recipe is a minimal subclass whose f
 * lists group, category, notification flag, pattern key and rows, result item and count, so a
 * single list comparison covers every field.
 */
package dallelin.core.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

import org.junit.jupiter.api.Test;

class AbstractShapedRecipeTest {
	static final Item X = BuiltInRegistries.f_257033_.register(new ResourceLocation("test", "x"), new Item(new Item.Properties()));

	static class Recipe extends AbstractShapedRecipe {
		Recipe(String g, CraftingBookCategory c, ShapedRecipePattern p, ItemStack r, boolean n) { super(g, c, p, r, n); }
		public RecipeSerializer<?> m_7707_() { return null; }
		List<Object> f() { return List.of(group, category, showNotification, pattern.key(), pattern.pattern(), result.m_41720_(), result.m_41613_()); }
	}

	static final AbstractShapedRecipe.Serializer<Recipe> SER = new AbstractShapedRecipe.Serializer<>() {
		protected Recipe createInstance(String g, CraftingBookCategory c, ShapedRecipePattern p, ItemStack r, boolean n) { return new Recipe(g, c, p, r, n); }
	};

	static Recipe parse(String json) {
		// Puts the optional fields given by the caller first, then a fixed key, a one-row pattern
		// and a result of three test:x, so any text passed in must end with a comma.
		json = "{" + json + "\"key\":{\"#\":{\"item\":\"test:x\"}},\"pattern\":[\"# \"],\"result\":{\"item\":\"test:x\",\"count\":3}}";
		return SER.m_292673_().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().get();
	}

	@Test
	void codecAndNetwork() {
		Recipe r = parse("\"group\":\"g\",\"category\":\"building\",\"show_notification\":false,");
		assertEquals(List.of("g", CraftingBookCategory.BUILDING, false, Map.of("#", X), List.of("# "), X, 3), r.f());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		SER.m_6178_(buf, r);
		// The written bytes are read back through a fresh buffer, and the decoded recipe must list
		// the same fields.
		assertEquals(r.f(), SER.m_8005_(new FriendlyByteBuf(buf.array())).f());
		// Without optional fields the group defaults to empty, the category to MISC and the
		// notification flag to true.
		assertEquals(List.of("", CraftingBookCategory.MISC, true), parse("").f().subList(0, 3));
	}
}
