// Stand-in for Minecraft's ServerLevel: the server's in-memory level; ticks time, random block ticks, entities and block entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Stand-in constructor: the server, the dimension and the seed. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, server.registryAccess(), false, seed);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    @Override public List<ServerPlayer> players() { return Collections.unmodifiableList(players); }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (!(entity instanceof ServerPlayer player)) return super.addFreshEntity(entity);
        if (entity.isRemoved() || players.contains(player)) return false;
        return players.add(player);
    }

    /**
     * As the block-update and block-entity-data packets: the stand-in's one client level (Minecraft.getInstance().level)
     * takes the block's state, then its block entity loads the tag of the update packet, when there is one.
     */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level client = Minecraft.getInstance().level;
        if (client == null) return;
        client.setBlock(pos, getBlockState(pos), Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
        if (getBlockEntity(pos) != null && getBlockEntity(pos).getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            client.getBlockEntity(pos).handleUpdateTag(packet.getTag(), registryAccess());
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        recordParticle(new ParticleRecord(type, x, y, z, xOffset, yOffset, zOffset, count, speed));
        return players.size();
    }

    /** One level tick: time, random block ticks (3 per 16x16x16 section holding blocks), entities and players, block entities. */
    public void tick(BooleanSupplier hasTimeLeft) {
        setGameTime(getGameTime() + 1L);
        Set<BlockPos> sections = new HashSet<>();
        for (BlockPos pos : blockPositions()) sections.add(new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15));
        for (BlockPos section : sections) {
            for (int i = 0; i < 3; i++) {
                BlockPos pos = section.offset(random.nextInt(16), random.nextInt(16), random.nextInt(16));
                BlockState state = getBlockState(pos);
                if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
            }
        }
        List<Entity> all = new ArrayList<>(entities);
        all.addAll(players);
        for (Entity entity : all) {
            if (!entity.isRemoved()) {
                entity.tickCount++;
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        tickBlockEntities();
    }
}
