// Stand-in for NeoForge's DeferredItem: only what the mod calls.
package net.neoforged.neoforge.registries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements net.minecraft.world.level.ItemLike {
    public static <T extends Item> DeferredItem<T> createItem(ResourceLocation key) { return createItem(ResourceKey.create(Registries.ITEM, key)); }
    public static <T extends Item> DeferredItem<T> createItem(ResourceKey<Item> key) { return new DeferredItem<>(key); }
    protected DeferredItem(ResourceKey<Item> key) { super(key); }
    public ItemStack toStack() { return toStack(1); }
    public ItemStack toStack(int count) {
        ItemStack stack = new ItemStack(get(), count);
        if (stack.isEmpty()) { throw new IllegalStateException("Obtained empty item stack; incorrect getDefaultInstance() call?"); }
        return stack;
    }
    public Item asItem() { return get(); }
}
