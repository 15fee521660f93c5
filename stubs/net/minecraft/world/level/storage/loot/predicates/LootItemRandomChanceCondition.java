// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given chance (the stand-in's vanilla loot uses it).
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.storage.loot.LootContext;
public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    public static final MapCodec<LootItemRandomChanceCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("chance").forGetter(LootItemRandomChanceCondition::chance)
    ).apply(instance, LootItemRandomChanceCondition::new));
    public LootItemConditionType getType() { return LootItemConditions.RANDOM_CHANCE; }
    public boolean test(LootContext context) { return context.getRandom().nextFloat() < chance; }
}
