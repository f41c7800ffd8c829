/*
 * Adds per-player recovery state to Player and hooks its lifecycle into BridaVikRecovery: server
 * ticks advance recovery, eating is allowed while recovery capacity remains, health lost in
 * hurtServer can cancel recovery, and death or removal clears it. The unique fields are read and
 * written only through the RecoveryAccess accessors below.
 */
package dev.bridavik.mixin;

import dev.bridavik.recovery.BridaVikRecovery;
import dev.bridavik.recovery.RecoveryAccess;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
abstract class PlayerMixin implements RecoveryAccess {
	@Unique
	private float bridaVik$pendingRecovery;

	@Unique
	private int bridaVik$recoveryTimer;

	/**
	 * Long.MIN_VALUE is the starting value until the recovery code stores a start time.
	 */
	@Unique
	private long bridaVik$recoveryStartedGameTime = Long.MIN_VALUE;

	/**
	 * Written at the head of hurtServer and read at its return, so the two hooks must stay paired
	 * on the same call.
	 */
	@Unique
	private float bridaVik$healthBeforeDamage;

	@Inject(method = "tick", at = @At("TAIL"))
	private void bridaVik$tickRecovery(CallbackInfo ci) {
		if ((Object) this instanceof ServerPlayer player) {
			BridaVikRecovery.serverTick(player);
		}
	}

	@Inject(method = "canEat", at = @At("HEAD"), cancellable = true)
	private void bridaVik$allowFoodForRecovery(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
		Player player = (Player) (Object) this;
		// Creative and spectator players keep vanilla canEat; for others hunger is always full, so
		// eating is gated only by canAlwaysEat or remaining recovery capacity.
		if (!player.isCreative() && !player.isSpectator()) {
			cir.setReturnValue(canAlwaysEat || BridaVikRecovery.hasRecoveryCapacity(player));
		}
	}

	@Inject(method = "hurtServer", at = @At("HEAD"))
	private void bridaVik$captureHealthBeforeDamage(
			ServerLevel level,
			DamageSource source,
			float damage,
			CallbackInfoReturnable<Boolean> cir) {
		bridaVik$healthBeforeDamage = ((Player) (Object) this).getHealth();
	}

	@Inject(method = "hurtServer", at = @At("RETURN"))
	private void bridaVik$cancelRecoveryAfterDamage(
			ServerLevel level,
			DamageSource source,
			float damage,
			CallbackInfoReturnable<Boolean> cir) {
		// Passes the health captured at the head, so the recovery code can compare it with the
		// health after the hit, including when hurtServer returned false.
		BridaVikRecovery.cancelAfterHealthLoss((Player) (Object) this, bridaVik$healthBeforeDamage);
	}

	@Inject(method = "die", at = @At("HEAD"))
	private void bridaVik$clearOnDeath(DamageSource source, CallbackInfo ci) {
		BridaVikRecovery.clear((Player) (Object) this);
	}

	@Inject(method = "remove", at = @At("HEAD"))
	private void bridaVik$clearOnRemoval(Entity.RemovalReason reason, CallbackInfo ci) {
		BridaVikRecovery.clear((Player) (Object) this);
	}

	@Override
	public float bridaVik$getPendingRecovery() {
		return bridaVik$pendingRecovery;
	}

	@Override
	public void bridaVik$setPendingRecovery(float pendingRecovery) {
		bridaVik$pendingRecovery = pendingRecovery;
	}

	@Override
	public int bridaVik$getRecoveryTimer() {
		return bridaVik$recoveryTimer;
	}

	@Override
	public void bridaVik$setRecoveryTimer(int recoveryTimer) {
		bridaVik$recoveryTimer = recoveryTimer;
	}

	@Override
	public long bridaVik$getRecoveryStartedGameTime() {
		return bridaVik$recoveryStartedGameTime;
	}

	@Override
	public void bridaVik$setRecoveryStartedGameTime(long gameTime) {
		bridaVik$recoveryStartedGameTime = gameTime;
	}
}
