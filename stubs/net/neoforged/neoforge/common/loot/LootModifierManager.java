// Stand-in for NeoForge's LootModifierManager: the global loot modifiers loaded from the data packs
package net.neoforged.neoforge.common.loot;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class LootModifierManager {
    /**
     * Only add_table is known here; NeoForge looks codecs up in its loot modifier serializer
     * registry.
     */
    private static final BiMap<ResourceLocation, MapCodec<? extends IGlobalLootModifier>> SERIALIZERS =
            HashBiMap.create(Map.of(ResourceLocation.fromNamespaceAndPath("neoforge", "add_table"), AddTableLootModifier.CODEC));
    private static Collection<IGlobalLootModifier> lootModifiers = List.of();
    static Codec<IGlobalLootModifier> directCodec() {
        return ResourceLocation.CODEC.<MapCodec<? extends IGlobalLootModifier>>xmap(SERIALIZERS::get, SERIALIZERS.inverse()::get).dispatch(IGlobalLootModifier::codec, codec -> codec);
    }
    public static void setLootModifiers(Collection<IGlobalLootModifier> modifiers) { lootModifiers = modifiers; }
    public static Collection<IGlobalLootModifier> getAllLootMods() { return lootModifiers; }
}
