/*
 * Hooks the end of FoodProperties.onConsume so that each food a server player eats queues health
 * recovery through BridaVikRecovery.addFood.
 */
package dev.bridavik.mixin;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodProperties.class)
abstract class FoodPropertiesMixin {
	/**
	 * TAIL injects before the method's final return, so queueing follows the stock consume work.
	 */
	@Inject(method = "onConsume", at = @At("TAIL"))
	private void bridaVik$queueFoodRecovery(
			Level level,
			LivingEntity user,
			ItemStack stack,
			Consumable consumable,
			CallbackInfo ci) {
		// Only server players queue recovery, so the client never adds pending health itself.
		if (user instanceof ServerPlayer serverPlayer) {
			// Casting through Object hands over the FoodProperties this mixin is applied to, which
			// the compiler can't see from the mixin class.
			BridaVikRecovery.addFood(serverPlayer, (FoodProperties) (Object) this);
		}
	}
}
