// Stand-in for Minecraft 26.2's CustomPacketPayload.
package net.minecraft.network.protocol.common.custom;

import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	static <B extends FriendlyByteBuf, T extends CustomPacketPayload> StreamCodec<B, T> codec(
			BiConsumer<T, B> encoder, Function<B, T> decoder) {
		return new StreamCodec<>() {
			@Override
			public T decode(B buffer) {
				return decoder.apply(buffer);
			}

			@Override
			public void encode(B buffer, T value) {
				encoder.accept(value, buffer);
			}
		};
	}

	record Type<T extends CustomPacketPayload>(Identifier id) {
	}
}
