// Stand-in for Minecraft's MatchTool: the tool of the loot context must match an item predicate.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
public record MatchTool(ItemPredicate predicate) implements LootItemCondition {
    /**
     * The predicate field is required here, whereas Minecraft's codec makes it optional and passes
     * any tool when it is absent.
     */
    public static final MapCodec<MatchTool> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ItemPredicate.CODEC.fieldOf("predicate").forGetter(MatchTool::predicate)
    ).apply(instance, MatchTool::new));
    public LootItemConditionType getType() { return LootItemConditions.MATCH_TOOL; }
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        return tool != null && predicate.test(tool);
    }
    public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder toolPredicateBuilder) { return () -> new MatchTool(toolPredicateBuilder.build()); }
}
