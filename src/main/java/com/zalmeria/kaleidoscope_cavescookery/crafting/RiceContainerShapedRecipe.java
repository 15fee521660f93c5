/*
 * A shaped crafting recipe that removes one crafting remainder matching the result's eating
 * container. That container is read from the result's food component, with a bowl as the default.
 * After the usual remainders are computed, the first remainder stack of that item is emptied. The
 * serializer carries the same five fields as a plain shaped recipe: as JSON through a map codec,
 * and over the network through a hand-written stream codec.
 */
package com.zalmeria.kaleidoscope_cavescookery.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeSerializers;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

/**
 * A shaped recipe whose result keeps the container of a rice ingredient (e.g. the cooked rice's bowl):
 * that container is not handed back as a crafting remainder as well.
 */
public final class RiceContainerShapedRecipe extends ShapedRecipe {
    /**
     * A separate reference to the pattern, read back by both codecs.
     */
    private final ShapedRecipePattern shapedPattern;
    /**
     * The result stack, read by resultContainer and by both codecs.
     */
    private final ItemStack result;

    public RiceContainerShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification) {
        super(group, category, pattern, result, showNotification);
        this.shapedPattern = pattern;
        this.result = result;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // The usual remainders come first, with one entry per input slot.
        NonNullList<ItemStack> remaining = super.getRemainingItems(input);
        Item container = resultContainer();
        // Only the first matching slot is cleared. For example, if two ingredients each leave a
        // bowl, one bowl is still handed back.
        for (int i = 0; i < remaining.size(); i++) {
            if (remaining.get(i).is(container)) {
                remaining.set(i, ItemStack.EMPTY);
                break;
            }
        }
        return remaining;
    }

    // The container the result hands back when eaten; a bowl when it says none
    private Item resultContainer() {
        FoodProperties food = result.get(DataComponents.FOOD);
        // Uses the food's eating conversion item if it declares one. Otherwise, including when the
        // result has no food component, the container is a bowl.
        return food != null && food.usingConvertsTo().isPresent() ? food.usingConvertsTo().get().getItem() : Items.BOWL;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.RICE_CONTAINER_SHAPED.get();
    }

    public static final class Serializer implements RecipeSerializer<RiceContainerShapedRecipe> {
        /**
         * Missing fields get defaults: group empty, category MISC, show_notification true. The
         * pattern fields sit at the top level of the recipe.
         */
        private static final MapCodec<RiceContainerShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(ShapedRecipe::getGroup),
                CraftingBookCategory.CODEC.fieldOf("category").orElse(CraftingBookCategory.MISC).forGetter(ShapedRecipe::category),
                ShapedRecipePattern.MAP_CODEC.forGetter(recipe -> recipe.shapedPattern),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(recipe -> recipe.result),
                Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(ShapedRecipe::showNotification)
        ).apply(instance, RiceContainerShapedRecipe::new));

        /**
         * Built from write and read, which must handle the fields in the same order.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, RiceContainerShapedRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::write, Serializer::read);

        @Override
        public MapCodec<RiceContainerShapedRecipe> codec() {
            // The same codec instance is returned on every call.
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, RiceContainerShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static RiceContainerShapedRecipe read(RegistryFriendlyByteBuf buffer) {
            // The read order mirrors write: group, category, pattern, result, notification flag.
            String group = buffer.readUtf();
            CraftingBookCategory category = buffer.readEnum(CraftingBookCategory.class);
            ShapedRecipePattern pattern = ShapedRecipePattern.STREAM_CODEC.decode(buffer);
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            boolean showNotification = buffer.readBoolean();
            // Goes through the constructor, so the rebuilt recipe keeps its own pattern and result
            // references.
            return new RiceContainerShapedRecipe(group, category, pattern, result, showNotification);
        }

        private static void write(RegistryFriendlyByteBuf buffer, RiceContainerShapedRecipe recipe) {
            // The group is written as a string even when empty.
            buffer.writeUtf(recipe.getGroup());
            buffer.writeEnum(recipe.category());
            ShapedRecipePattern.STREAM_CODEC.encode(buffer, recipe.shapedPattern);
            // The stack is written with its components, so the receiving side reads the same food
            // container from it.
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
            buffer.writeBoolean(recipe.showNotification());
        }
    }
}
