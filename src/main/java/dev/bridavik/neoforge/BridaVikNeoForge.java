/*
 * NeoForge entry point that runs the shared BridaVik setup and registers a server-to-client
 * payload whose handler passes the synced pending recovery to BridaVikRecovery for the receiving
 * player.
 */
package dev.bridavik.neoforge;

import dev.bridavik.BridaVik;
import dev.bridavik.recovery.BridaVikRecovery;
import dev.bridavik.recovery.PendingRecoveryPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("bridavik")
public final class BridaVikNeoForge {
    public BridaVikNeoForge(IEventBus modBus) {
        modBus.addListener(BridaVikNeoForge::registerPayloads);
        BridaVik.initialize();
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // NeoForge compares this version string between client and server when matching the
        // payload channel.
        event.registrar("1")
            .playToClient(PendingRecoveryPayload.TYPE, PendingRecoveryPayload.STREAM_CODEC,
                (payload, context) -> BridaVikRecovery.applySyncedPending(context.player(), payload.pendingRecovery()));
    }
}
