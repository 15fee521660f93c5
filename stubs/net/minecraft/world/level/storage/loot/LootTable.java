// Stand-in for Minecraft's LootTable: pools rolled with a loot context; NeoForge's global loot modifiers
package net.minecraft.world.level.storage.loot;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, List.of(), List.of());
    public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.xmap(LootContextParamSet::new, LootContextParamSet::id).optionalFieldOf("type", LootContextParamSets.ALL_PARAMS).forGetter(table -> table.paramSet),
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(table -> table.pools),
            LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(table -> table.functions)
    ).apply(instance, LootTable::new));
    private final LootContextParamSet paramSet;
    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;
    private ResourceLocation lootTableId;
    LootTable(LootContextParamSet paramSet, List<LootPool> pools, List<LootItemFunction> functions) {
        this.paramSet = paramSet;
        this.pools = pools;
        this.functions = functions;
    }
    /**
     * This stub takes no level and does no enabled-feature check, so stacks of disabled items are
     * not dropped as in Minecraft; a stack with count zero or less yields nothing here, where
     * Minecraft passes it on whole.
     */
    public static Consumer<ItemStack> createStackSplitter(Consumer<ItemStack> output) {
        return stack -> {
            for (int n = stack.getCount(), max = Math.max(1, stack.getMaxStackSize()); n > 0; n -= max) output.accept(stack.copyWithCount(Math.min(max, n)));
        };
    }
    /**
     * This stub has no visited-table guard; Minecraft skips a table already being rolled in the
     * same context and logs a warning.
     */
    public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
        Consumer<ItemStack> consumer = LootItemFunction.decorate(functions, output, context);
        for (LootPool pool : pools) pool.addRandomItems(consumer, context);
    }
    public List<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext(params);
        List<ItemStack> items = new ArrayList<>();
        getRandomItemsRaw(context, createStackSplitter(items::add));
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier modifier : LootModifierManager.getAllLootMods()) items = modifier.apply(items, context);
        List<ItemStack> result = new ArrayList<>();
        items.forEach(createStackSplitter(result::add));
        return result;
    }
    public void setLootTableId(ResourceLocation id) { lootTableId = id; }
    public static Builder lootTable() { return new Builder(); }
    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS;
        public Builder withPool(LootPool.Builder lootPool) { pools.add(lootPool.build()); return this; }
        public Builder setParamSet(LootContextParamSet parameterSet) { paramSet = parameterSet; return this; }
        public LootTable build() { return new LootTable(paramSet, pools, List.of()); }
    }
}
