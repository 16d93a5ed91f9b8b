// Stand-in for Minecraft's ServerScoreboard (host; not rebuilt).
package net.minecraft.world.scores;

public class ServerScoreboard extends Scoreboard {}
