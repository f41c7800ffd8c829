package dev.bridavik.fabric;

import dev.bridavik.BridaVik;
import dev.bridavik.recovery.PendingRecoveryPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Fabric entry point. Registers the recovery payload with Fabric API, then runs the shared initializer.
 */
public final class BridaVikFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(PendingRecoveryPayload.TYPE, PendingRecoveryPayload.STREAM_CODEC);
		BridaVik.initialize();
	}
}
