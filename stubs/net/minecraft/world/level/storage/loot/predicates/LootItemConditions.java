// Stand-in for Minecraft's LootItemConditions: the condition types the stand-in knows, registered in
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;
public class LootItemConditions {
    public static final LootItemConditionType INVERTED = register("minecraft:inverted", InvertedLootItemCondition.CODEC);
    public static final LootItemConditionType ENTITY_PROPERTIES = register("minecraft:entity_properties", LootItemEntityPropertyCondition.CODEC);
    public static final LootItemConditionType RANDOM_CHANCE = register("minecraft:random_chance", LootItemRandomChanceCondition.CODEC);
    public static final LootItemConditionType MATCH_TOOL = register("minecraft:match_tool", MatchTool.CODEC);
    public static final LootItemConditionType BLOCK_STATE_PROPERTY = register("minecraft:block_state_property", LootItemBlockStatePropertyCondition.CODEC);
    public static final LootItemConditionType SURVIVES_EXPLOSION = register("minecraft:survives_explosion", ExplosionCondition.CODEC);
    public static final LootItemConditionType LOCATION_CHECK = register("minecraft:location_check", LocationCheck.CODEC);
    public static final LootItemConditionType LOOT_TABLE_ID = register("neoforge:loot_table_id", LootTableIdCondition.CODEC);
    /**
     * In this stub only the eight types above decode; other Minecraft condition ids such as
     * minecraft:all_of or minecraft:killed_by_player fail here, though Minecraft accepts them.
     */
    static Codec<LootItemCondition> codec() {
        return BuiltInRegistries.LOOT_CONDITION_TYPE.byNameCodec().dispatch("condition", LootItemCondition::getType, LootItemConditionType::codec);
    }
    private static LootItemConditionType register(String id, MapCodec<? extends LootItemCondition> codec) {
        return Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, id, new LootItemConditionType(codec));
    }
}
