/*
 * Carries one pending-recovery float to the client under the bridavik:pending_recovery type.
 * STREAM_CODEC writes the float with write and reads it back through the private buffer
 * constructor. The read and write order must match exactly.
 */
package dev.bridavik.recovery;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PendingRecoveryPayload(float pendingRecovery) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<PendingRecoveryPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("bridavik", "pending_recovery"));

    public static final StreamCodec<FriendlyByteBuf, PendingRecoveryPayload> STREAM_CODEC =
            CustomPacketPayload.codec(PendingRecoveryPayload::write, PendingRecoveryPayload::new);

    private PendingRecoveryPayload(FriendlyByteBuf buffer) {
        this(buffer.readFloat());
    }

    private void write(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.pendingRecovery);
    }

    @Override
    public CustomPacketPayload.Type<PendingRecoveryPayload> type() {
        return TYPE;
    }
}
