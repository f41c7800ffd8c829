/*
 * After a cake slice is eaten, queues one health point of pending recovery for the eating player
 * on the server side.
 */
package dev.bridavik.mixin;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CakeBlock.class)
abstract class CakeBlockMixin {
	@Inject(method = "eat", at = @At("RETURN"))
	private static void bridaVik$queueCakeRecovery(
			LevelAccessor level,
			BlockPos pos,
			BlockState state,
			Player player,
			CallbackInfoReturnable<InteractionResult> cir) {
		// Only bites whose result consumes the action count, and only for server players, so a
		// refused bite or the client-side call adds nothing.
		if (cir.getReturnValue().consumesAction() && player instanceof ServerPlayer serverPlayer) {
			BridaVikRecovery.add(serverPlayer, 1.0F);
		}
	}
}
