// Stand-in for Minecraft's LootPoolEntries: the entry types the stand-in knows, by their "type" id.
package net.minecraft.world.level.storage.loot.entries;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
public class LootPoolEntries {
    /**
     * Only the item and alternatives ids are known here; Minecraft also registers tag, group,
     * sequence and other entry types.
     */
    private static final BiMap<ResourceLocation, LootPoolEntryType> TYPES = HashBiMap.create();
    public static final Codec<LootPoolEntryContainer> CODEC = Codec.lazyInitialized(() -> ResourceLocation.CODEC
            .xmap(TYPES::get, TYPES.inverse()::get).dispatch(LootPoolEntryContainer::getType, LootPoolEntryType::codec));
    public static final LootPoolEntryType ITEM = new LootPoolEntryType(LootItem.CODEC);
    public static final LootPoolEntryType ALTERNATIVES = new LootPoolEntryType(AlternativesEntry.CODEC);
    static {
        TYPES.put(ResourceLocation.withDefaultNamespace("item"), ITEM);
        TYPES.put(ResourceLocation.withDefaultNamespace("alternatives"), ALTERNATIVES);
    }
}
