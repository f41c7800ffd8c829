// Stand-in for Minecraft 26.2's CakeBlock: a bite, without the block's slices.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class CakeBlock {
	public static InteractionResult eat(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
		if (!player.canEat(false)) {
			return InteractionResult.PASS;
		}
		// Skips the real statistic and game event.
		player.getFoodData().eat(2, 0.1F);
		return InteractionResult.SUCCESS;
	}
}
