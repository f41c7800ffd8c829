package dev.bridavik.fabric;

import dev.bridavik.BridaVik;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entry point. All startup work lives in the shared initializer.
 */
public final class BridaVikFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		BridaVik.initialize();
	}
}
