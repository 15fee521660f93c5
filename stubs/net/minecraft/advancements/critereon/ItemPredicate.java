// Stand-in for Minecraft's ItemPredicate: an item tag and enchantments (what the loot conditions use).
package net.minecraft.advancements.critereon;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
public record ItemPredicate(Optional<TagKey<Item>> tag, Optional<List<ResourceKey<Enchantment>>> enchantments) implements Predicate<ItemStack> {
    /**
     * The JSON shape here, a top-level "tag" and a plain list of enchantment keys, is not the
     * game's, whose item predicate codec uses "items" and nests enchantments under "predicates".
     */
    public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.<TagKey<Item>>xmap(id -> TagKey.create(Registries.ITEM, id), TagKey::location).optionalFieldOf("tag").forGetter(ItemPredicate::tag),
            ResourceKey.codec(Registries.ENCHANTMENT).listOf().optionalFieldOf("enchantments").forGetter(ItemPredicate::enchantments)
    ).apply(instance, ItemPredicate::new));
    public boolean test(ItemStack stack) {
        // Any level above zero passes; there is no level range, which the game's enchantment
        // predicates allow.
        return (tag.isEmpty() || stack.is(tag.get())) && enchantments.orElse(List.of()).stream().allMatch(key ->
                BuiltInRegistries.byKey(Registries.ENCHANTMENT).getHolder(key).filter(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack) > 0).isPresent());
    }
    public static class Builder {
        private Optional<TagKey<Item>> tag = Optional.empty();
        private Optional<List<ResourceKey<Enchantment>>> enchantments = Optional.empty();
        public static Builder item() { return new Builder(); }
        public Builder of(TagKey<Item> tag) { this.tag = Optional.of(tag); return this; }
        public Builder withEnchantments(List<ResourceKey<Enchantment>> enchantments) { this.enchantments = Optional.of(enchantments); return this; }
        public ItemPredicate build() { return new ItemPredicate(tag, enchantments); }
    }
}
