// Stand-in for Minecraft's LightLayer (host; not rebuilt).
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
