// Stand-in for Minecraft's Pose (host; not rebuilt).
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING }
