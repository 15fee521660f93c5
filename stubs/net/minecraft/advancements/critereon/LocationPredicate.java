// Stand-in for Minecraft's LocationPredicate: the biome check the loot modifiers use.
package net.minecraft.advancements.critereon;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
public record LocationPredicate(List<ResourceKey<Biome>> biomes) {
    /**
     * "biomes" is required here, while the game's location predicate has it optional, among many
     * other fields.
     */
    public static final Codec<LocationPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceKey.codec(Registries.BIOME).listOf().fieldOf("biomes").forGetter(LocationPredicate::biomes)
    ).apply(instance, LocationPredicate::new));
    /**
     * Only the biome is checked; there is no loaded-chunk check, unlike the game.
     */
    public boolean matches(ServerLevel level, double x, double y, double z) {
        Holder<Biome> biome = level.getBiome(BlockPos.containing(x, y, z));
        return biomes.stream().anyMatch(biome::is);
    }
    public static class Builder {
        private final List<ResourceKey<Biome>> biomes;
        private Builder(List<ResourceKey<Biome>> biomes) { this.biomes = biomes; }
        public static Builder inBiome(Holder<Biome> biome) { return new Builder(List.of(biome.unwrapKey().orElseThrow())); }
        public LocationPredicate build() { return new LocationPredicate(biomes); }
    }
}
