// Stand-in for Minecraft's LocationCheck: the loot origin's location (its biome) must match.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
public record LocationCheck(LocationPredicate predicate) implements LootItemCondition {
    public static final MapCodec<LocationCheck> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LocationPredicate.CODEC.fieldOf("predicate").forGetter(LocationCheck::predicate)
    ).apply(instance, LocationCheck::new));
    public LootItemConditionType getType() { return LootItemConditions.LOCATION_CHECK; }
    public boolean test(LootContext context) {
        Vec3 origin = context.getParamOrNull(LootContextParams.ORIGIN);
        // This stub adds no offset to the origin and requires the predicate; Minecraft reads an
        // optional offset and passes when the predicate is absent.
        return origin != null && predicate.matches(context.getLevel(), origin.x, origin.y, origin.z);
    }
    public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate) { return () -> new LocationCheck(predicate.build()); }
}
