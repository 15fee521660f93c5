// Stand-in for Minecraft's ApplyExplosionDecay: each item of the stack survives an explosion with chance 1/radius.
package net.minecraft.world.level.storage.loot.functions;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public class ApplyExplosionDecay extends LootItemConditionalFunction {
    public static final MapCodec<ApplyExplosionDecay> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(function -> function.predicates)
    ).apply(instance, ApplyExplosionDecay::new));
    private ApplyExplosionDecay(List<LootItemCondition> predicates) { super(predicates); }
    public LootItemFunctionType<ApplyExplosionDecay> getType() { return LootItemFunctions.EXPLOSION_DECAY; }
    protected ItemStack run(ItemStack stack, LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        if (radius != null) {
            int kept = 0;
            for (int i = stack.getCount(); i > 0; i--) if (context.getRandom().nextFloat() <= 1.0F / radius) kept++;
            stack.setCount(kept);
        }
        return stack;
    }
    public static LootItemFunction.Builder explosionDecay() { return () -> new ApplyExplosionDecay(List.of()); }
}
