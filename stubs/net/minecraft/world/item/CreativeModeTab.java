// Stand-in for Minecraft's CreativeModeTab (with NeoForge's builder members): only what the mod calls.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    private Collection<ItemStack> displayItems = List.of();

    CreativeModeTab(Builder builder) {
        displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }
    /**
     * Always false here; the game's tabs report what their builder set.
     */
    public boolean hasSearchBar() { return false; }

    // As NeoForge's CommonHooks.onCreativeModeTabBuildContents: the generator fills a BuildCreativeModeTabContentsEvent,
    // which then goes to the mod buses; its entries make the tab.
    public void buildContents(ItemDisplayParameters parameters) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(this).orElseThrow());
        displayItemsGenerator.accept(parameters, event);
        ModLoader.postEvent(event);
        displayItems = List.copyOf(event.getEntries());
    }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        /**
         * Unlike the game's builder, which keeps them, title, icon and tab ordering are dropped
         * here.
         */
        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public Builder withTabsBefore(ResourceLocation... tabs) { return this; }
        public Builder withTabsAfter(ResourceLocation... tabs) { return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}

    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
}
