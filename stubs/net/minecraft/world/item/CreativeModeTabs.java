// Stand-in for Minecraft's CreativeModeTabs: one vanilla tab (the default one), so the creative screen has a tab
// besides the mod's own, as in the game. Registered eagerly, like the stand-in's Blocks and Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("building_blocks"));

    static { Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, BUILDING_BLOCKS, CreativeModeTab.builder().build()); }
}
