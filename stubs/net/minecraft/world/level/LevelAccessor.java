// Stand-in for Minecraft 26.2's LevelAccessor.
package net.minecraft.world.level;

public interface LevelAccessor {
}
