// Stand-in for NeoForge's RegisterPayloadHandlersEvent, an event of the real bus; it is its own registrar.
package net.neoforged.neoforge.network.event;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends Event {
	/**
	 * The version is dropped; NeoForge's registrar uses it to match payload versions between
	 * client and server.
	 */
	public RegisterPayloadHandlersEvent registrar(String version) {
		return this;
	}

	public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		IPayloadContext context = () -> Minecraft.getInstance().player;
		ServerGamePacketListenerImpl.register(type, codec, payload -> handler.accept(payload, context));
		return this;
	}
}
