// Stand-in for NeoForge's LootTableIdCondition: the rolled table's id must be the given one.
package net.neoforged.neoforge.common.loot;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.*;
public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    public static final MapCodec<LootTableIdCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("loot_table_id").forGetter(LootTableIdCondition::targetLootTableId)
    ).apply(instance, LootTableIdCondition::new));
    public LootItemConditionType getType() { return LootItemConditions.LOOT_TABLE_ID; }
    public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }
    public static LootItemCondition.Builder builder(ResourceLocation targetLootTableId) { return () -> new LootTableIdCondition(targetLootTableId); }
}
