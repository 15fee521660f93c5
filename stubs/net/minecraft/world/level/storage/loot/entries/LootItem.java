// Stand-in for Minecraft's LootItem: only what the mod calls.
package net.minecraft.world.level.storage.loot.entries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public class LootItem extends LootPoolEntryContainer implements LootPoolEntry {
    public static final MapCodec<LootItem> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(entry -> entry.item),
            Codec.INT.optionalFieldOf("weight", 1).forGetter(entry -> entry.weight),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(entry -> entry.conditions),
            LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(entry -> entry.functions)
    ).apply(instance, LootItem::new));
    private final Item item;
    /**
     * This stub has no quality field, so decoding drops it; in Minecraft the effective weight is
     * weight plus quality times luck, floored and never below zero.
     */
    private final int weight;
    private final List<LootItemFunction> functions;
    private LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.item = item;
        this.weight = weight;
        this.functions = functions;
    }
    public LootPoolEntryType getType() { return LootPoolEntries.ITEM; }
    /**
     * This stub returns the raw weight, even a negative one, with no luck applied.
     */
    public int getWeight() { return weight; }
    public boolean expand(LootContext context, Consumer<LootPoolEntry> entryConsumer) {
        boolean run = canRun(context);
        if (run) entryConsumer.accept(this);
        return run;
    }
    public void createItemStack(Consumer<ItemStack> stackConsumer, LootContext context) {
        LootItemFunction.decorate(functions, stackConsumer, context).accept(new ItemStack(item));
    }
    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();
        Builder(Item item) { this.item = item; }
        protected Builder getThis() { return this; }
        public Builder apply(LootItemFunction.Builder functionBuilder) { functions.add(functionBuilder.build()); return this; }
        public LootPoolEntryContainer build() { return new LootItem(item, 1, conditions, functions); }
    }
}
