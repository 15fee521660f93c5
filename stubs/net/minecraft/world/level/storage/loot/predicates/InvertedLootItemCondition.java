// Stand-in for Minecraft's InvertedLootItemCondition: only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.storage.loot.LootContext;
public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
    public static final MapCodec<InvertedLootItemCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LootItemCondition.DIRECT_CODEC.fieldOf("term").forGetter(InvertedLootItemCondition::term)
    ).apply(instance, InvertedLootItemCondition::new));
    public LootItemConditionType getType() { return LootItemConditions.INVERTED; }
    public boolean test(LootContext context) { return !term.test(context); }
    public static LootItemCondition.Builder invert(LootItemCondition.Builder toInvert) { return () -> new InvertedLootItemCondition(toInvert.build()); }
}
