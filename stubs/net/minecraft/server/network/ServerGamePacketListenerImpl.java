// Stand-in for Minecraft 26.2's connection: it sends each payload as bytes to the client in this process.
package net.minecraft.server.network;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ServerGamePacketListenerImpl {
	private static final Map<CustomPacketPayload.Type<?>, StreamCodec<FriendlyByteBuf, CustomPacketPayload>> CODECS = new HashMap<>();
	private static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> HANDLERS = new HashMap<>();
	private final ClientPacketListener client;

	public ServerGamePacketListenerImpl(ClientPacketListener client) {
		this.client = client;
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void register(
			CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, Consumer<T> handler) {
		CODECS.put(type, (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) (StreamCodec<?, ?>) codec);
		if (handler != null) {
			HANDLERS.put(type, (Consumer<CustomPacketPayload>) (Consumer<?>) handler);
		}
	}

	/**
	 * Always true; the real listener answers from its connection's state.
	 */
	public boolean isAcceptingMessages() {
		return true;
	}

	public void send(ClientboundCustomPayloadPacket packet) {
		CustomPacketPayload payload = packet.payload();
		StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = CODECS.get(payload.type());
		if (codec == null) {
			throw new IllegalStateException("Unregistered payload type " + payload.type().id());
		}
		// Encoding to bytes and straight back takes the network's place; a payload over 1024 bytes
		// throws BufferOverflowException here.
		ByteBuffer bytes = ByteBuffer.allocate(1024);
		codec.encode(new FriendlyByteBuf(bytes), payload);
		CustomPacketPayload copy = codec.decode(new FriendlyByteBuf(bytes.flip()));
		HANDLERS.getOrDefault(payload.type(), client::handleCustomPayload).accept(copy);
	}
}
