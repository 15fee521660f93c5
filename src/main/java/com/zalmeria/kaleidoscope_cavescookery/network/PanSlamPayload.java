/*
 * Server-to-client packet that tells clients to play the pan slam animation for one living entity
 * and hand. The entity travels as its network id, written as a VarInt, and the hand as an enum,
 * and both are decoded in the same order they are written. register adds the packet under protocol
 * version "1". When it arrives, the client looks the id up in its own level.
 */
package com.zalmeria.kaleidoscope_cavescookery.network;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.item.PanSlamAnimation;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public record PanSlamPayload(int entityId, InteractionHand hand) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<PanSlamPayload> TYPE = new CustomPacketPayload.Type<>(KaleidoscopeCavesCookery.asResource("pan_slam"));
    public static final StreamCodec<RegistryFriendlyByteBuf, PanSlamPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public PanSlamPayload decode(RegistryFriendlyByteBuf buffer) {
            // Read order must match encode: the id first, then the hand.
            return new PanSlamPayload(buffer.readVarInt(), buffer.readEnum(InteractionHand.class));
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, PanSlamPayload payload) {
            buffer.writeVarInt(payload.entityId);
            buffer.writeEnum(payload.hand);
        }
    };

    @Override
    public CustomPacketPayload.Type<PanSlamPayload> type() {
        return TYPE;
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1")
                .playToClient(TYPE, STREAM_CODEC, (packet, context) -> {
                    // An id the client level does not know gives null, and an entity that is not
                    // living fails the check below; in both cases the packet is silently dropped.
                    Entity entity = context.player().level().getEntity(packet.entityId);
                    if (entity instanceof LivingEntity living) {
                        PanSlamAnimation.start(living, packet.hand);
                    }
                });
    }
}
