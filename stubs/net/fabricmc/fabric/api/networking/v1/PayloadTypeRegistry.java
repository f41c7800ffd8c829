// Stand-in for Fabric API's PayloadTypeRegistry: it registers a type with the stand-in connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class PayloadTypeRegistry {
	public static PayloadTypeRegistry playS2C() {
		return new PayloadTypeRegistry();
	}

	public <T extends CustomPacketPayload> void register(
			CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
		ServerGamePacketListenerImpl.register(type, codec, null);
	}
}
