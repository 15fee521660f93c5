// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: the broken state is the block, with the given properties.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties) implements LootItemCondition {
    /**
     * This codec accepts property names the block does not have, whereas Minecraft's codec fails
     * on a property missing from the block's states.
     */
    public static final MapCodec<LootItemBlockStatePropertyCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(LootItemBlockStatePropertyCondition::block),
            StatePropertiesPredicate.CODEC.optionalFieldOf("properties").forGetter(LootItemBlockStatePropertyCondition::properties)
    ).apply(instance, LootItemBlockStatePropertyCondition::new));
    public LootItemConditionType getType() { return LootItemConditions.BLOCK_STATE_PROPERTY; }
    public boolean test(LootContext context) {
        BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
        return state != null && state.is(block) && (properties.isEmpty() || properties.get().matches(state));
    }
    public static Builder hasBlockStateProperties(Block block) { return new Builder(block); }
    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private Optional<StatePropertiesPredicate> properties = Optional.empty();
        public Builder(Block block) { this.block = block; }
        public Builder setProperties(StatePropertiesPredicate.Builder statePredicateBuilder) { properties = statePredicateBuilder.build(); return this; }
        public LootItemCondition build() { return new LootItemBlockStatePropertyCondition(block, properties); }
    }
}
