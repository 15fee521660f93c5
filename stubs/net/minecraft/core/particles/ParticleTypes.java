// Stand-in for Minecraft's ParticleTypes: only what the mod calls.
package net.minecraft.core.particles;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public class ParticleTypes {
    public static final SimpleParticleType BUBBLE_POP = register("bubble_pop", false);
    public static final SimpleParticleType CLOUD = register("cloud", false);
    public static final SimpleParticleType CRIT = register("crit", false);
    public static final SimpleParticleType SMOKE = register("smoke", false);
    public static final ParticleType<ItemParticleOption> ITEM = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "item",
            new ParticleType<ItemParticleOption>(false) {
                public MapCodec<ItemParticleOption> codec() {
                    return net.minecraft.world.item.ItemStack.CODEC.xmap(stack -> new ItemParticleOption(this, stack), ItemParticleOption::getItem).fieldOf("item");
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, ItemParticleOption> streamCodec() {
                    return net.minecraft.world.item.ItemStack.STREAM_CODEC.map(stack -> new ItemParticleOption(this, stack), ItemParticleOption::getItem);
                }
            });
    private static SimpleParticleType register(String name, boolean overrideLimiter) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType(overrideLimiter));
    }
}
