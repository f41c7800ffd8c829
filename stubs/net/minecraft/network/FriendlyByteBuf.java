// Stand-in for Minecraft 26.2's FriendlyByteBuf, over a java.nio.ByteBuffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer buffer;

	public FriendlyByteBuf(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public float readFloat() {
		return buffer.getFloat();
	}

	public void writeFloat(float value) {
		buffer.putFloat(value);
	}
}
