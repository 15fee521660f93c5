// Stand-in for Minecraft's LootItemEntityPropertyCondition: only what the mod calls.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
public record LootItemEntityPropertyCondition(EntityPredicate predicate, LootContext.EntityTarget entityTarget) implements LootItemCondition {
    public static final MapCodec<LootItemEntityPropertyCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            EntityPredicate.CODEC.fieldOf("predicate").forGetter(LootItemEntityPropertyCondition::predicate),
            LootContext.EntityTarget.CODEC.fieldOf("entity").forGetter(LootItemEntityPropertyCondition::entityTarget)
    ).apply(instance, LootItemEntityPropertyCondition::new));
    public LootItemConditionType getType() { return LootItemConditions.ENTITY_PROPERTIES; }
    /**
     * This stub requires the predicate and passes only the entity; Minecraft's predicate is
     * optional, passing when absent, and is also checked against the level and origin.
     */
    public boolean test(LootContext context) { return predicate.matches(context.getParamOrNull(entityTarget.getParam())); }
    public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicateBuilder) {
        return () -> new LootItemEntityPropertyCondition(predicateBuilder.build(), target);
    }
}
