// Stand-in for Minecraft's DamageType (host; not rebuilt).
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_) {} // msgId
