// Stand-in for Minecraft's LootItemFunction: only what the loot tables use.
package net.minecraft.world.level.storage.loot.functions;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    LootItemFunctionType<? extends LootItemFunction> getType();
    static Consumer<ItemStack> decorate(List<LootItemFunction> functions, Consumer<ItemStack> consumer, LootContext context) {
        return stack -> {
            for (LootItemFunction function : functions) stack = function.apply(stack, context);
            consumer.accept(stack);
        };
    }
    interface Builder { LootItemFunction build(); }
}
