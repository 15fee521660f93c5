// Stand-in for NeoForge's DeferredBlock: only what the mod calls.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements net.minecraft.world.level.ItemLike {
    public static <T extends Block> DeferredBlock<T> createBlock(ResourceKey<Block> key) { return new DeferredBlock<>(key); }
    protected DeferredBlock(ResourceKey<Block> key) { super(key); }
    public Item asItem() { return get().asItem(); }
}
