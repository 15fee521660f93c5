// Stand-in for Minecraft's Level: an in-memory world (blocks, block entities, entities, time, a seeded random).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;

/**
 * Keeps the whole world in maps held by this object: block states by position, block entities and
 * their tickers, lazily made chunks, per-column biomes, entities, and recorded sounds and
 * particles. setBlock runs the onRemove, onPlace, block-entity and neighbour steps itself, and
 * tickBlockEntities runs the stored tickers only when a caller invokes it.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    private static final Direction[] NEIGHBOUR_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
    public final boolean isClientSide;
    public final RandomSource random;
    private final RegistryAccess registryAccess;
    private DamageSources damageSources;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
    private final Holder<Biome> defaultBiome = Holder.direct(new Biome());
    private final List<SoundRecord> sounds = new ArrayList<>();
    private final List<ParticleRecord> particles = new ArrayList<>();

    /** Stand-in constructor: the dimension, the registries, the side and the random seed. */
    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide, long seed) {
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public RandomSource getRandom() { return random; }
    @Override public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    @Override public MinecraftServer getServer() { return null; }
    public abstract RecipeManager getRecipeManager();
    public abstract List<? extends Player> players();

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    // Biomes: one per chunk column, set by the stand-in's callers.
    @Override public Holder<Biome> getBiome(BlockPos pos) { return biomes.getOrDefault(new ChunkPos(pos).toLong(), defaultBiome); }
    /**
     * Minecraft stores biomes per 4×4×4 block cell, not per column.
     */
    public void setBiome(BlockPos pos, Holder<Biome> biome) { biomes.put(new ChunkPos(pos).toLong(), biome); }

    /**
     * Every column counts as loaded and the height range is fixed at -64 to 319 for any dimension;
     * Minecraft takes the range from the dimension type and asks the chunk source.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }

    public LevelChunk getChunkAt(BlockPos pos) {
        ChunkPos cp = new ChunkPos(pos);
        return chunks.computeIfAbsent(cp.toLong(), key -> new LevelChunk(this, cp));
    }

    /**
     * Unset positions, including those outside the height range, give air; Minecraft gives void
     * air outside the build height.
     */
    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** The non-air positions (a live view, for the server's random ticks). */
    protected java.util.Set<BlockPos> blockPositions() { return blocks.keySet(); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    /** As LevelChunk.setBlockState and Level.setBlock: onRemove, onPlace, the block entity, then neighbour updates and shapes. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!isLoaded(pos)) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        boolean moved = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, moved);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!getBlockState(pos).is(state.getBlock())) return false;
        if (!isClientSide) state.onPlace(this, pos, old, moved);
        if (state.hasBlockEntity()) {
            BlockEntity entity = blockEntities.get(pos);
            if (entity != null && !entity.getType().isValid(state)) {
                removeBlockEntity(pos);
                entity = null;
            }
            if (entity == null) getBlockEntity(pos);
            else {
                entity.setBlockState(state);
                updateTicker(entity);
            }
        }
        if (getBlockState(pos) == state) {
            if ((flags & Block.UPDATE_CLIENTS) != 0 && !isClientSide) sendBlockUpdated(pos, old, state, flags);
            if ((flags & Block.UPDATE_NEIGHBORS) != 0 && !isClientSide) {
                for (Direction d : NEIGHBOUR_ORDER) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), old.getBlock(), pos, false);
            }
            // Only the new state's neighbour shapes are updated; Minecraft also runs
            // updateIndirectNeighbourShapes for the old and new states here.
            if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
                state.updateNeighbourShapes(this, pos, flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS), recursionLeft - 1);
            }
        }
        return true;
    }

    /**
     * Always leaves air and plays no break effect or game event; Minecraft replaces the block with
     * its fluid's block, so a waterlogged block leaves water.
     */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, blockEntities.get(pos), entity, ItemStack.EMPTY);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL, recursionLeft);
    }

    /**
     * Does nothing here; on Minecraft's server level this sends the change to the clients tracking
     * the chunk.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockEntity entity = blockEntities.get(pos);
        BlockState state = getBlockState(pos);
        if (entity == null && state.hasBlockEntity() && (entity = ((EntityBlock) state.getBlock()).newBlockEntity(pos.immutable(), state)) != null) {
            entity.setLevel(this);
            blockEntities.put(entity.getBlockPos(), entity);
            updateTicker(entity);
            entity.onLoad();
        }
        return entity;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity entity = blockEntities.remove(pos);
        tickers.remove(pos);
        if (entity != null) entity.setRemoved();
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void updateTicker(T entity) {
        BlockState state = entity.getBlockState();
        BlockEntityTicker<T> ticker = state.getBlock() instanceof EntityBlock b ? b.getTicker(this, state, (BlockEntityType<T>) entity.getType()) : null;
        if (ticker == null) tickers.remove(entity.getBlockPos()); else tickers.put(entity.getBlockPos(), ticker);
    }

    /** Runs every block-entity ticker once, as the real level does each tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (Map.Entry<BlockPos, BlockEntityTicker<?>> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity entity = blockEntities.get(e.getKey());
            BlockState state = getBlockState(e.getKey());
            if (entity != null && !entity.isRemoved() && tickers.get(e.getKey()) == e.getValue() && entity.getType().isValid(state)) {
                ((BlockEntityTicker) e.getValue()).tick(this, e.getKey(), state, entity);
            }
        }
    }

    // NeoForge ILevelExtension: the stand-in caches no capabilities.
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(this, pos, null, null, context); }
    public void invalidateCapabilities(BlockPos pos) {}

    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        return entities.add(entity);
    }

    private List<Entity> allEntities() {
        List<Entity> all = new ArrayList<>(entities);
        for (Player p : players()) if (!all.contains(p)) all.add(p);
        return all;
    }

    public Entity getEntity(int id) {
        for (Entity e : allEntities()) if (e.getId() == id) return e;
        return null;
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : players()) if (uuid.equals(p.getUUID())) return p;
        return null;
    }

    /**
     * Parts of multipart entities are not added here, unlike Minecraft's getEntities.
     */
    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, area, e -> e != except && filter.test(e));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area) { return getEntitiesOfClass(clazz, area, e -> !e.isSpectator()); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(area) && filter.test(clazz.cast(e))) result.add(clazz.cast(e));
        }
        return result;
    }

    // Sounds and particles: recorded, not played.
    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new SoundRecord(player, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleRecord(particle, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0.0));
    }

    protected void recordParticle(ParticleRecord record) { particles.add(record); }
    public List<SoundRecord> getRecordedSounds() { return sounds; }
    public List<ParticleRecord> getRecordedParticles() { return particles; }

    /** A sound played in the stand-in level. */
    public record SoundRecord(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** A particle added to (or sent by) the stand-in level. */
    public record ParticleRecord(ParticleOptions particle, double x, double y, double z, double xDist, double yDist, double zDist, int count, double speed) {}
}
