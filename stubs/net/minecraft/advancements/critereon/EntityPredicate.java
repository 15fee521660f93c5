// Stand-in for Minecraft's EntityPredicate: the entity type check the loot modifiers use.
package net.minecraft.advancements.critereon;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
public record EntityPredicate(EntityType<?> entityType) {
    public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("type").forGetter(EntityPredicate::entityType)
    ).apply(instance, EntityPredicate::new));
    /**
     * Only the entity type is compared, unlike Minecraft's predicate, which can also check
     * location, effects, equipment and more.
     */
    public boolean matches(Entity entity) { return entity != null && entity.getType() == entityType; }
    public static class Builder {
        private EntityType<?> entityType;
        public static Builder entity() { return new Builder(); }
        public Builder of(EntityType<?> type) { entityType = type; return this; }
        public EntityPredicate build() { return new EntityPredicate(entityType); }
    }
}
