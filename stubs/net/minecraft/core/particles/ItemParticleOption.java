// Stand-in for Minecraft's ItemParticleOption: only what the mod calls.
package net.minecraft.core.particles;
import net.minecraft.world.item.ItemStack;
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        if (itemStack.isEmpty()) { throw new IllegalArgumentException("Empty stacks are not allowed"); }
        // This stub checks the stack but does not keep it, unlike the game's option.
        this.type = type;
    }
    public ParticleType<ItemParticleOption> getType() { return type; }
}
