// Stand-in for Minecraft's LootItemCondition: only what the mod and the loot tables use.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;
public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.lazyInitialized(LootItemConditions::codec);
    LootItemConditionType getType();
    interface Builder { LootItemCondition build(); }
}
