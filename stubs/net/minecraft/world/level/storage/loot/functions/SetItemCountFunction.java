// Stand-in for Minecraft's SetItemCountFunction: only what the mod calls.
package net.minecraft.world.level.storage.loot.functions;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;
public class SetItemCountFunction extends LootItemConditionalFunction {
    public static final MapCodec<SetItemCountFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(function -> function.predicates),
            NumberProviders.CODEC.fieldOf("count").forGetter(function -> function.value)
    ).apply(instance, SetItemCountFunction::new));
    /**
     * This stub has no add flag, so the count is always replaced and a JSON add field is dropped;
     * Minecraft adds to the current count when add is true.
     */
    private final NumberProvider value;
    private SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value) {
        super(predicates);
        this.value = value;
    }
    public LootItemFunctionType<SetItemCountFunction> getType() { return LootItemFunctions.SET_COUNT; }
    protected ItemStack run(ItemStack stack, LootContext context) {
        stack.setCount(value.getInt(context));
        return stack;
    }
    public static LootItemFunction.Builder setCount(NumberProvider countValue) { return () -> new SetItemCountFunction(List.of(), countValue); }
}
