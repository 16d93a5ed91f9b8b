// Stand-in for Minecraft's SoundSource (host; not rebuilt).
package net.minecraft.sounds;

public enum SoundSource { MASTER, BLOCKS, PLAYERS }
