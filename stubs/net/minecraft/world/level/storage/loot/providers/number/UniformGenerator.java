// Stand-in for Minecraft's UniformGenerator: only what the mod calls.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.world.level.storage.loot.LootContext;
public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max)); }
    /**
     * When the upper bound is below the lower one, this stub returns the lower bound, whereas
     * Minecraft's inclusive random draw throws.
     */
    public int getInt(LootContext context) {
        int low = min.getInt(context), high = max.getInt(context);
        return high <= low ? low : low + context.getRandom().nextInt(high - low + 1);
    }
    public float getFloat(LootContext context) {
        float low = min.getFloat(context);
        return low + context.getRandom().nextFloat() * Math.max(0, max.getFloat(context) - low);
    }
}
