// Stand-in for Minecraft's LootItemConditionalFunction: a function that runs only when its conditions pass.
package net.minecraft.world.level.storage.loot.functions;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> predicates;
    protected LootItemConditionalFunction(List<LootItemCondition> predicates) { this.predicates = predicates; }
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return predicates.stream().allMatch(predicate -> predicate.test(context)) ? run(stack, context) : stack;
    }
    protected abstract ItemStack run(ItemStack stack, LootContext context);
}
