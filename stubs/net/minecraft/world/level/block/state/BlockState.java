// Stand-in for Minecraft 26.2's BlockState.
package net.minecraft.world.level.block.state;

public class BlockState {
}
