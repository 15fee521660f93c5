// Stand-in for Minecraft's LootPool: rolls its entries (weighted) when its conditions pass.
package net.minecraft.world.level.storage.loot;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.*;
public class LootPool {
    /**
     * This stub has no bonus_rolls field, so decoding drops it and luck never adds rolls, unlike
     * Minecraft.
     */
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPoolEntries.CODEC.listOf().fieldOf("entries").forGetter(pool -> pool.entries),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(pool -> pool.conditions),
            LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(pool -> pool.functions),
            NumberProviders.CODEC.fieldOf("rolls").forGetter(pool -> pool.rolls)
    ).apply(instance, LootPool::new));
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;
    private final NumberProvider rolls;
    LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
    }
    public void addRandomItems(Consumer<ItemStack> stackConsumer, LootContext context) {
        if (!conditions.stream().allMatch(condition -> condition.test(context))) return;
        Consumer<ItemStack> consumer = LootItemFunction.decorate(functions, stackConsumer, context);
        for (int i = rolls.getInt(context); i > 0; i--) {
            List<LootPoolEntry> choices = new ArrayList<>();
            entries.forEach(entry -> entry.expand(context, choices::add));
            // If there are choices but their weights sum to zero, nextInt throws in this stub;
            // Minecraft skips the roll then, and with a single choice it takes it without drawing
            // a random number.
            int pick = choices.isEmpty() ? 0 : context.getRandom().nextInt(choices.stream().mapToInt(LootPoolEntry::getWeight).sum());
            for (LootPoolEntry choice : choices) {
                if ((pick -= choice.getWeight()) < 0) {
                    choice.createItemStack(consumer, context);
                    break;
                }
            }
        }
    }
    public static Builder lootPool() { return new Builder(); }
    public static class Builder implements FunctionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder add(LootPoolEntryContainer.Builder<?> entryBuilder) { entries.add(entryBuilder.build()); return this; }
        public Builder when(LootItemCondition.Builder conditionBuilder) { conditions.add(conditionBuilder.build()); return this; }
        public Builder apply(LootItemFunction.Builder functionBuilder) { functions.add(functionBuilder.build()); return this; }
        public LootPool build() { return new LootPool(entries, conditions, functions, rolls); }
    }
}
