/*
 * Pins the player's hunger state to fixed values: food 20, saturation 5, no exhaustion and a
 * zeroed timer. The state is reset after either eat overload and after loading saved data, and the
 * vanilla hunger tick and exhaustion accumulation are skipped, so starvation and regeneration
 * driven by that tick never run.
 */
package dev.bridavik.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.storage.ValueInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
abstract class FoodDataMixin {
	@Shadow
	private int foodLevel;

	@Shadow
	private float saturationLevel;

	@Shadow
	private float exhaustionLevel;

	@Shadow
	private int tickTimer;

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void bridaVik$neutralizeHungerTick(ServerPlayer player, CallbackInfo ci) {
		// Resetting before cancelling keeps the values fixed even if other code changed them since
		// the last tick.
		bridaVik$resetHunger();
		ci.cancel();
	}

	@Inject(method = "eat(IF)V", at = @At("TAIL"))
	private void bridaVik$neutralizeRawFood(int nutrition, float saturationModifier, CallbackInfo ci) {
		bridaVik$resetHunger();
	}

	@Inject(method = "eat(Lnet/minecraft/world/food/FoodProperties;)V", at = @At("TAIL"))
	private void bridaVik$neutralizeFood(FoodProperties food, CallbackInfo ci) {
		bridaVik$resetHunger();
	}

	@Inject(method = "addExhaustion", at = @At("HEAD"), cancellable = true)
	private void bridaVik$discardExhaustion(float amount, CallbackInfo ci) {
		// Zeroing here also clears any exhaustion that was set without going through this method.
		exhaustionLevel = 0.0F;
		ci.cancel();
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void bridaVik$normalizeLoadedHunger(ValueInput input, CallbackInfo ci) {
		bridaVik$resetHunger();
	}

	private void bridaVik$resetHunger() {
		foodLevel = 20;
		saturationLevel = 5.0F;
		exhaustionLevel = 0.0F;
		tickTimer = 0;
	}
}
