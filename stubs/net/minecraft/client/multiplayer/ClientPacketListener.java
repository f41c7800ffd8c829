// Stand-in for Minecraft 26.2's ClientPacketListener; it ignores unknown payloads.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPacketListener {
	public void handleCustomPayload(CustomPacketPayload payload) {
	}
}
