// Stand-in for Minecraft 26.2's GameType.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL,
	CREATIVE,
	SPECTATOR
}
