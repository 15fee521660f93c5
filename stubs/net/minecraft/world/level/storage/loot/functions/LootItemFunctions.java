// Stand-in for Minecraft's LootItemFunctions: the function types the stand-in knows, by their "function" id.
package net.minecraft.world.level.storage.loot.functions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
public class LootItemFunctions {
    private static final BiMap<ResourceLocation, LootItemFunctionType<?>> TYPES = HashBiMap.create();
    public static final LootItemFunctionType<SetItemCountFunction> SET_COUNT = new LootItemFunctionType<>(SetItemCountFunction.CODEC);
    public static final LootItemFunctionType<ApplyExplosionDecay> EXPLOSION_DECAY = new LootItemFunctionType<>(ApplyExplosionDecay.CODEC);
    static {
        TYPES.put(ResourceLocation.withDefaultNamespace("set_count"), SET_COUNT);
        TYPES.put(ResourceLocation.withDefaultNamespace("explosion_decay"), EXPLOSION_DECAY);
    }
    /**
     * Only the set_count and explosion_decay ids resolve here; Minecraft registers many more item
     * function types.
     */
    public static final Codec<LootItemFunction> ROOT_CODEC = ResourceLocation.CODEC.<LootItemFunctionType<?>>xmap(TYPES::get, TYPES.inverse()::get)
            .dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);
}
