// Stand-in for NeoForge's PacketDistributor: only what the mod calls.
package net.neoforged.neoforge.network;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public final class PacketDistributor {
    public static final double TRACKING_RANGE = 64.0;
    public static final List<Sent> SENT = Collections.synchronizedList(new ArrayList<>());
    public static volatile Supplier<Player> CLIENT_PLAYER;
    public static volatile Supplier<ServerPlayer> CLIENT_SERVER_PLAYER;
    private PacketDistributor() {}
    public record Sent(ServerPlayer target, CustomPacketPayload payload) {}
    /**
     * Nothing goes over a network here: each payload is logged in SENT and, when a client player
     * supplier is set, handed straight to that player's handler; NeoForge sends it over the
     * target's connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload p : all(payload, payloads)) { send(player, p); }
    }
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Set<ServerPlayer> targets = new LinkedHashSet<>();
        if (entity instanceof ServerPlayer self) { targets.add(self); }
        targets.addAll(trackers(entity));
        for (ServerPlayer player : targets) { sendToPlayer(player, payload, payloads); }
    }
    private static List<ServerPlayer> trackers(Entity entity) {
        List<ServerPlayer> out = new ArrayList<>();
        if (entity.level() instanceof ServerLevel level) {
            for (ServerPlayer player : level.players()) {
                // Tracking is approximated by players within 64 blocks in the same level; NeoForge
                // uses the players that actually track the entity.
                if (player != entity && player.distanceToSqr(entity) < TRACKING_RANGE * TRACKING_RANGE) { out.add(player); }
            }
        }
        return out;
    }
    private static List<CustomPacketPayload> all(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        List<CustomPacketPayload> list = new ArrayList<>();
        list.add(payload);
        Collections.addAll(list, payloads);
        return list;
    }
    private static void send(ServerPlayer target, CustomPacketPayload payload) {
        SENT.add(new Sent(target, payload));
        Player client = CLIENT_PLAYER == null ? null : CLIENT_PLAYER.get();
        ServerPlayer clientOnServer = CLIENT_SERVER_PLAYER == null ? null : CLIENT_SERVER_PLAYER.get();
        if (client != null && (clientOnServer == null || clientOnServer == target)) {
            deliver(payload, client, PacketFlow.CLIENTBOUND, client.level().registryAccess());
        }
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(CustomPacketPayload payload, Player receiver, PacketFlow flow, RegistryAccess registries) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.registration(payload.type());
        if (registration == null) { throw new IllegalStateException("Unregistered payload " + payload.type().id()); }
        IPayloadHandler handler = registration.handler(flow);
        if (handler == null) { throw new IllegalStateException("Payload " + payload.type().id() + " can't be sent " + flow); }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
        registration.codec().encode(buf, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) registration.codec().decode(buf);
        handler.handle(decoded, new IPayloadContext() {
            public Player player() { return receiver; }
        });
    }
}
