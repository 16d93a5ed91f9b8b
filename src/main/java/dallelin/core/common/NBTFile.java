/*
 * Reads and writes a CompoundTag as a single file. The write goes to a "_tmp" sibling first, and
 * that file is then renamed over the target. Each public overload takes a log4j or slf4j logger,
 * logs any IOException instead of throwing, and returns an empty tag when a read fails. The log4j
 * overloads are marked for removal, and all overloads share the same private read and write
 * methods.
 */
package dallelin.core.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;

import org.apache.logging.log4j.Logger;

public class NBTFile
{
	@Deprecated(forRemoval = true)
	public static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile, @Nonnull Logger log)
	{
		try
		{
			write(nbtData, saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to write file " + saveFile.getName() + " ; " + error);
		}
	}

	public static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile, @Nonnull org.slf4j.Logger log)
	{
		try
		{
			write(nbtData, saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to write file " + saveFile.getName() + " ; " + error);
		}
	}

	private static void write(@Nonnull CompoundTag nbtData, @Nonnull File saveFile) throws IOException
	{
		// The temporary path is the absolute target path plus "_tmp", e.g. "data.dat" becomes
		// "data.dat_tmp".
		File tempFile = new File(saveFile.getAbsolutePath() + "_tmp");

		// A leftover temp file from an earlier run is removed before the stream opens over it.
		if (tempFile.exists())
		{
			tempFile.delete();
		}

		try (DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(tempFile)))
		{
			// try-with-resources closes the stream before the target is touched, so the data is
			// flushed before the rename.
			NbtIo.m_128947_(nbtData, dataoutputstream);
		}

		if (saveFile.exists())
		{
			saveFile.delete();
		}

		// If the old file still exists after the delete, an IOException is thrown. The temp file
		// is left in place, and the public overload logs the failure.
		if (saveFile.exists())
		{
			throw new IOException("Failed to delete " + saveFile);
		}
		else
		{
			tempFile.renameTo(saveFile);
		}
	}

	@Deprecated(forRemoval = true)
	public static CompoundTag read(@Nonnull File saveFile, @Nonnull Logger log)
	{
		CompoundTag nbtData = new CompoundTag();

		try
		{
			nbtData = read(saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to read file " + saveFile.getName() + " ; " + error);
		}

		return nbtData;
	}

	public static CompoundTag read(@Nonnull File saveFile, @Nonnull org.slf4j.Logger log)
	{
		CompoundTag nbtData = new CompoundTag();

		try
		{
			nbtData = read(saveFile);
		}
		catch (IOException error)
		{
			log.error("Failed to read file " + saveFile.getName() + " ; " + error);
		}

		return nbtData;
	}

	private static CompoundTag read(@Nonnull File saveFile) throws IOException
	{
		if (!saveFile.exists())
		{
			// A missing file raises FileNotFoundException, which the public overloads log; they
			// then return a new empty tag, so a missing file and an unreadable one look the same
			// to callers.
			throw new FileNotFoundException();
		}
		else
		{
			try (DataInputStream datainputstream = new DataInputStream(new FileInputStream(saveFile)))
			{
				// The stream is read with the accounter from NbtAccounter.m_301669_ and is closed
				// when the block exits, whether the read succeeds or throws.
				return NbtIo.m_128937_(datainputstream, NbtAccounter.m_301669_());
			}
		}
	}
}
