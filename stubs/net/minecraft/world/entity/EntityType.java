// Stand-in for Minecraft's EntityType: only what the mod calls; the vanilla types the stand-ins use
package net.minecraft.world.entity;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
/**
 * The mob category passed to Builder.of is ignored in this stub, while the game keeps it on the
 * type.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Creeper> CREEPER = register("creeper", Builder.of(Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", Builder.of(LightningBolt::new, MobCategory.MISC).noSave().sized(0.0F, 0.0F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).noSave().sized(0.6F, 1.8F).eyeHeight(1.62F));
    private final EntityFactory<T> factory;
    private final boolean serialize;
    private final EntityDimensions dimensions;
    EntityType(EntityFactory<T> factory, boolean serialize, EntityDimensions dimensions) {
        this.factory = factory;
        this.serialize = serialize;
        this.dimensions = dimensions;
    }
    private static <T extends Entity> EntityType<T> register(String key, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }
    public static ResourceLocation getKey(EntityType<?> entityType) { return BuiltInRegistries.ENTITY_TYPE.getKey(entityType); }
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        // The game returns an empty Optional when no entity can be made. This stub calls load on
        // whatever create gives back, so a null entity, as for the player type, throws instead.
        Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(level);
        entity.load(tag);
        return Optional.of(entity);
    }
    @Nullable public T create(Level level) { return factory.create(this, level); }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }
    public boolean canSerialize() { return serialize; }
    public EntityDimensions getDimensions() { return dimensions; }
    public String getDescriptionId() { return getKey(this).toLanguageKey("entity"); }
    public interface EntityFactory<T extends Entity> { @Nullable T create(EntityType<T> entityType, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private boolean serialize = true;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, 1.53F);
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { dimensions = new EntityDimensions(width, height, height * 0.85F); return this; }
        public Builder<T> eyeHeight(float eyeHeight) { dimensions = new EntityDimensions(dimensions.width(), dimensions.height(), eyeHeight); return this; }
        public Builder<T> noSave() { serialize = false; return this; }
        /**
         * This stub drops the tracking range and the update interval, while the game stores both
         * on the type.
         */
        public Builder<T> clientTrackingRange(int clientTrackingRange) { return this; }
        public Builder<T> updateInterval(int updateInterval) { return this; }
        public EntityType<T> build(String key) { return new EntityType<>(factory, serialize, dimensions); }
    }
}
