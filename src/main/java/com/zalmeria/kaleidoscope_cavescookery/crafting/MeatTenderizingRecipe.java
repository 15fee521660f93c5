/*
 * Defines a one-slot recipe that turns any item matching its ingredient into a list of result
 * stacks, and also carries a hit count and a model location for whatever runs the tenderizing. The
 * constructor rejects an empty ingredient or a result list with no non-empty stack, and it stores
 * copies of the results. Both assemble and getResultItem hand out a copy of the first result only.
 * The nested Serializer reads the same four fields from JSON with a map codec and from the network
 * with a composite stream codec, and both paths end in the validating constructor.
 */
package com.zalmeria.kaleidoscope_cavescookery.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeSerializers;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public final class MeatTenderizingRecipe implements Recipe<SingleRecipeInput> {

    private final Ingredient ingredient;
    private final List<ItemStack> results;
    private final int hitCount;
    private final ResourceLocation modelId;

    public MeatTenderizingRecipe(
            Ingredient ingredient,
            List<ItemStack> results,
            int hitCount,
            ResourceLocation modelId
    ) {
        // Both an empty list and a list whose stacks are all empty fail, for example [air, air]. A
        // list with one non-empty stack among empty ones, such as [air, beef], passes.
        if (ingredient.isEmpty()
                || results.isEmpty()
                || results.stream().allMatch(ItemStack::isEmpty)) {
            throw new IllegalArgumentException("A meat tenderizing recipe needs an ingredient and result");
        }

        this.ingredient = ingredient;
        // Each stack is copied into an unmodifiable list, so later changes to the caller's stacks
        // don't reach the recipe.
        this.results = results.stream()
                .map(ItemStack::copy)
                .toList();
        // The constructor doesn't check hitCount. The JSON codec is what limits it to at least 1.
        this.hitCount = hitCount;
        this.modelId = modelId;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        // Only the single input stack is tested, and the level is not consulted.
        return this.ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        // Only the first listed result is produced, and copying it keeps callers from changing the
        // stored stack. Any further results can only be read through results().
        return this.results.getFirst().copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // A single item is the whole input, so any grid of at least 1 by 1 fits.
        return width >= 1 && height >= 1;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return this.results.getFirst().copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.MEAT_TENDERIZING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipeTypes.MEAT_TENDERIZING.get();
    }

    public Ingredient ingredient() {
        return this.ingredient;
    }

    /**
     * Returns the stored unmodifiable list, and its stacks are not copied again, so callers must
     * copy a stack before changing it.
     */
    public List<ItemStack> results() {
        return this.results;
    }

    public int hitCount() {
        return this.hitCount;
    }

    public ResourceLocation modelId() {
        return this.modelId;
    }

    public static final class Serializer
            implements RecipeSerializer<MeatTenderizingRecipe> {

        /**
         * All four JSON fields are required. "result" is a list of stacks, "hit_count" must lie
         * between 1 and Integer.MAX_VALUE, and "ingredient" must be non-empty.
         */
        private static final MapCodec<MeatTenderizingRecipe> CODEC =
                RecordCodecBuilder.mapCodec(instance -> instance.group(
                        Ingredient.CODEC_NONEMPTY
                                .fieldOf("ingredient")
                                .forGetter(MeatTenderizingRecipe::ingredient),
                        ItemStack.STRICT_CODEC.listOf()
                                .fieldOf("result")
                                .forGetter(MeatTenderizingRecipe::results),
                        Codec.intRange(1, Integer.MAX_VALUE)
                                .fieldOf("hit_count")
                                .forGetter(MeatTenderizingRecipe::hitCount),
                        ResourceLocation.CODEC
                                .fieldOf("model_id")
                                .forGetter(MeatTenderizingRecipe::modelId)
                ).apply(instance, MeatTenderizingRecipe::new));

        /**
         * The network form is written in the order ingredient, results, hit count as a VarInt,
         * then model id. Decoding goes through the same constructor, so a result list with no
         * non-empty stack throws there.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, MeatTenderizingRecipe>
                STREAM_CODEC = StreamCodec.composite(
                        Ingredient.CONTENTS_STREAM_CODEC,
                        MeatTenderizingRecipe::ingredient,
                        ItemStack.LIST_STREAM_CODEC,
                        MeatTenderizingRecipe::results,
                        ByteBufCodecs.VAR_INT,
                        MeatTenderizingRecipe::hitCount,
                        ResourceLocation.STREAM_CODEC,
                        MeatTenderizingRecipe::modelId,
                        MeatTenderizingRecipe::new
                );

        @Override
        public MapCodec<MeatTenderizingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, MeatTenderizingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
