/*
 * Splits text into lines on several separators and carries the active formatting codes from each
 * line into the next, returning the lines as plain strings or as text Components, optionally after
 * I18n translation. It also turns the formatting codes in a string into a Style or into a code
 * prefix, following the same rule in both cases: a color code or §r clears what came before, while
 * the k through o codes accumulate. Translated, styled components are cached and expire 30 seconds
 * after their last access.
 */
package dallelin.core.common;

import com.google.common.base.Strings;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StringUtil
{
	private static String[] prepAndSplit(String string)
	{
		// Replaces the literal two-character sequence backslash-t, not a tab character, with four
		// spaces.
		string = string.replace("\\t", "    ");
		// Splits on CRLF, CR, LF, a literal "%n" or "<br>". The -1 limit keeps trailing empty
		// lines, so "a<br>" gives "a" and "".
		String[] lines = string.split("(?>\\r\\n|\\r|\\n|%n|<br>)", -1);

		// Carrying is skipped entirely when the text contains no formatting code.
		if (STYLE_PATTERN.matcher(string).find())
		{
			// carry the formatting of each line over to the next one
			String formatting = "";

			for (int index = 0; index < lines.length; index++)
			{
				// Because each line is prefixed before its codes are read, the codes accumulate
				// across lines. For "§cred\nplain" the result is "§cred" and "§cplain".
				if (!Strings.isNullOrEmpty(formatting)) lines[index] = formatting + lines[index];
				formatting = acquireFormattingFrom(lines[index]);
			}
		}

		return lines;
	}

	public static void multiLineTooltip(String input, List<Component> output)
	{
		for (String s : prepAndSplit(input))
		{
			output.add(Component.m_237113_(s));
		}
	}

	public static void multiLine(String input, List<String> output)
	{
		Collections.addAll(output, prepAndSplit(input));
	}

	@OnlyIn(Dist.CLIENT)
	public static void translateAndSplitTooltip(String input, List<Component> output)
	{
		// The text is translated before it is split, so separators inside the translated text
		// become line breaks.
		multiLineTooltip(I18n.m_118938_(input), output);
	}

	@OnlyIn(Dist.CLIENT)
	public static void translateAndSplit(String input, List<String> output)
	{
		multiLine(I18n.m_118938_(input), output);
	}

	@OnlyIn(Dist.CLIENT)
	public static String[] translateAll(String... inputs)
	{
		String[] result = new String[inputs.length];

		// Each key is translated on its own into the same position of the result.
		for (int c = 0; c < inputs.length; c++)
		{
			result[c] = I18n.m_118938_(inputs[c]);
		}

		return result;
	}

	@OnlyIn(Dist.CLIENT)
	public static Component translateAndComputeStyle(String input)
	{
		// getUnchecked wraps any exception from the loader in an unchecked one.
		return TRANSLATION_CACHE.getUnchecked(input);
	}

	// matches a single formatting code, e.g. "§c"
	private static final Pattern STYLE_PATTERN = Pattern.compile("§([0-9a-fk-or])", Pattern.CASE_INSENSITIVE);

	/**
	 * Reads the codes in order: §l then §c then §o gives RED and ITALIC, because §c clears §l.
	 */
	public static Style computeStyleFrom(String string)
	{
		Matcher matcher = STYLE_PATTERN.matcher(string);
		Set<ChatFormatting> formatSet = new HashSet<>();
		matcher.results().forEach(match ->
		{
			String colorCode = match.group().toLowerCase(Locale.ROOT);

			if (!colorCode.matches("§[k-o]")) formatSet.clear();
			// §r only clears the set; every other code is looked up by its last character.
			if (!colorCode.equals("§r")) formatSet.add(ChatFormatting.m_126645_(colorCode.charAt(colorCode.length() - 1)));
		});

		// Drops any null the character lookup produced.
		formatSet.remove(null);

		// With no active codes, the plain base style is returned.
		if (!formatSet.isEmpty()) return Style.f_131099_.m_131152_(formatSet.toArray(new ChatFormatting[0]));
		else return Style.f_131099_;
	}

	/**
	 * Returns the codes still active at the end as a lowercased string, so "§L§cX§o" gives "§c§o".
	 */
	public static String acquireFormattingFrom(String string)
	{
		Matcher matcher = STYLE_PATTERN.matcher(string);
		StringBuilder builder = new StringBuilder();
		matcher.results().forEach(match ->
		{
			String colorCode = match.group().toLowerCase(Locale.ROOT);

			if (!colorCode.matches("§[k-o]")) builder.setLength(0);
			if (!colorCode.equals("§r")) builder.append(colorCode);
		});

		return builder.toString();
	}

	/**
	 * Keyed by translation key; an entry expires 30 seconds after it was last read.
	 */
	@OnlyIn(Dist.CLIENT)
	public static final LoadingCache<String, Component> TRANSLATION_CACHE = CacheBuilder.newBuilder().expireAfterAccess(30, TimeUnit.SECONDS).build(new CacheLoader<String, Component>()
	{
		@Override
		public Component load(String translationKey)
		{
			String string = I18n.m_118938_(translationKey);
			// The text gets a "§f" prefix, while its style is computed from the translated string
			// without that prefix.
			return Component.m_237113_("§f" + string).m_6270_(computeStyleFrom(string));
		}
	});
}
