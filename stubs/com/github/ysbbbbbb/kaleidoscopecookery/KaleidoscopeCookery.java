// Stand-in for KC's KaleidoscopeCookery.
package com.github.ysbbbbbb.kaleidoscopecookery;

import com.github.ysbbbbbb.kaleidoscopecookery.init.*;
import com.github.ysbbbbbb.kaleidoscopecookery.loot.AdvanceBlockMatchTool;
import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class KaleidoscopeCookery {
    public static final String MOD_ID = "kaleidoscope_cookery";

    public KaleidoscopeCookery(IEventBus modBus) {
        for (var reg : List.of(ModBlocks.BLOCKS, ModBlocks.BLOCK_ENTITIES, ModItems.ITEMS, ModEffects.EFFECTS, ModItems.DATA_COMPONENTS,
                ModEnchantments.ENCHANTMENTS, ModRecipes.RECIPE_TYPES, ModRecipes.RECIPE_SERIALIZERS, AdvanceBlockMatchTool.LOOT_CONDITIONS)) {
            reg.register(modBus);
        }
    }

    public static ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(MOD_ID, path); }
}
