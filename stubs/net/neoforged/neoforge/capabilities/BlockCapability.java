// Stand-in for NeoForge's BlockCapability: only what the mod calls.
package net.neoforged.neoforge.capabilities;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockCapability<T, C> {
    private static final Map<ResourceLocation, BlockCapability<?, ?>> REGISTRY = new ConcurrentHashMap<>();
    private final ResourceLocation name;
    final Map<Block, List<IBlockCapabilityProvider<T, C>>> blockProviders = new IdentityHashMap<>();
    final Map<BlockEntityType<?>, List<ICapabilityProvider<BlockEntity, C, T>>> blockEntityProviders = new IdentityHashMap<>();
    private BlockCapability(ResourceLocation name) { this.name = name; }
    @SuppressWarnings("unchecked")
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        // This stub ignores the type and context classes, so a name always maps to the same
        // instance; NeoForge throws if a name is reused with other classes.
        return (BlockCapability<T, C>) REGISTRY.computeIfAbsent(name, n -> new BlockCapability<>(n));
    }
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Direction.class);
    }
    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        // This stub reads the state from the level even when a block entity is given; NeoForge
        // takes it from the block entity.
        if (state == null) { state = level.getBlockState(pos); }
        List<IBlockCapabilityProvider<T, C>> forBlock = blockProviders.get(state.getBlock());
        if (forBlock != null) {
            for (IBlockCapabilityProvider<T, C> provider : forBlock) {
                T result = provider.getCapability(level, pos, state, blockEntity, context);
                if (result != null) { return result; }
            }
        }
        if (blockEntity == null) { blockEntity = level.getBlockEntity(pos); }
        if (blockEntity != null) {
            List<ICapabilityProvider<BlockEntity, C, T>> forType = blockEntityProviders.get(blockEntity.getType());
            if (forType != null) {
                for (ICapabilityProvider<BlockEntity, C, T> provider : forType) {
                    T result = provider.getCapability(blockEntity, context);
                    if (result != null) { return result; }
                }
            }
        }
        return null;
    }
    void addBlockProvider(IBlockCapabilityProvider<T, C> provider, Block block) {
        blockProviders.computeIfAbsent(block, b -> new ArrayList<>()).add(provider);
    }
    @SuppressWarnings("unchecked")
    <BE extends BlockEntity> void addBlockEntityProvider(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        blockEntityProviders.computeIfAbsent(type, t -> new ArrayList<>()).add((ICapabilityProvider<BlockEntity, C, T>) provider);
    }
    public String toString() { return "BlockCapability[" + name + "]"; }
}
