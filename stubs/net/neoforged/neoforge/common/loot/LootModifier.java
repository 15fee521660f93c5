// Stand-in for NeoForge's LootModifier: a global loot modifier that runs when all its conditions pass.
package net.neoforged.neoforge.common.loot;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }
    public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
        return Stream.of(conditions).allMatch(condition -> condition.test(context)) ? doApply(generatedLoot, context) : generatedLoot;
    }
    protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
    public LootItemCondition[] getConditions() { return conditions; }
}
