/*
 * Intercepts incoming custom payloads on the client: a pending-recovery payload is applied to the
 * local player and consumed before the normal handler runs, while other payloads pass through.
 */
package dev.bridavik.fabric.mixin.client;

import dev.bridavik.recovery.BridaVikRecovery;
import dev.bridavik.recovery.PendingRecoveryPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
abstract class ClientPacketListenerMixin {
	@Inject(method = "handleCustomPayload", at = @At("HEAD"), cancellable = true)
	private void bridaVik$handleRecoveryPayload(CustomPacketPayload payload, CallbackInfo ci) {
		if (payload instanceof PendingRecoveryPayload recoveryPayload && Minecraft.getInstance().player != null) {
			BridaVikRecovery.applySyncedPending(Minecraft.getInstance().player, recoveryPayload.pendingRecovery());
			// Cancelling stops vanilla handling of this payload; with no local player the check
			// fails and the payload goes down the normal path instead.
			ci.cancel();
		}
	}
}
