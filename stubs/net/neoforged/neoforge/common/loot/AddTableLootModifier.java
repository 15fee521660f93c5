// Stand-in for NeoForge's AddTableLootModifier: adds the items of another loot table, rolled with the same context.
package net.neoforged.neoforge.common.loot;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public class AddTableLootModifier extends LootModifier {
    public static final MapCodec<AddTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            IGlobalLootModifier.LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(LootModifier::getConditions),
            ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("table").forGetter(modifier -> modifier.table)
    ).apply(instance, AddTableLootModifier::new));
    private final ResourceKey<LootTable> table;
    public AddTableLootModifier(LootItemCondition[] conditionsIn, ResourceKey<LootTable> table) {
        super(conditionsIn);
        this.table = table;
    }
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        context.getLevel().getServer().reloadableRegistries().getLootTable(table).getRandomItemsRaw(context, LootTable.createStackSplitter(generatedLoot::add));
        return generatedLoot;
    }
    public MapCodec<? extends IGlobalLootModifier> codec() { return CODEC; }
}
