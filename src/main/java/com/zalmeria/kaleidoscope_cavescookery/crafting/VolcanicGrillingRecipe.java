/*
 * Defines a one-slot grilling recipe that carries a normal and a burnt result, three timing values
 * (cook time per side, required flips, flip window), a stove placement and an optional render
 * model. The constructor rejects an empty ingredient, an empty result of either kind, or timing
 * out of range, and it copies both result stacks. The nested Serializer reads JSON with a map
 * codec that fills in defaults for omitted timing and placement. It handles network buffers with a
 * hand-written read and write pair whose field order must match exactly.
 */
package com.zalmeria.kaleidoscope_cavescookery.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeSerializers;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class VolcanicGrillingRecipe implements Recipe<SingleRecipeInput> {

    private final Ingredient ingredient;
    private final ItemStack result;
    private final ItemStack burntResult;
    private final int cookTimePerSide;
    private final int requiredFlips;
    private final int flipWindow;
    private final StovePlacement placement;
    /**
     * This is null when JSON leaves out render_model. On the network its presence is carried by a
     * boolean written before it.
     */
    @Nullable
    private final ResourceLocation renderModel;

    public VolcanicGrillingRecipe(
            Ingredient ingredient,
            ItemStack result,
            ItemStack burntResult,
            int cookTimePerSide,
            int requiredFlips,
            int flipWindow,
            StovePlacement placement,
            @Nullable ResourceLocation renderModel
    ) {
        if (ingredient.isEmpty()) {
            throw new IllegalArgumentException("A volcanic grilling recipe needs an ingredient");
        }

        // Both stacks must be non-empty, since the recipe holds one normal and one burnt outcome.
        if (result.isEmpty() || burntResult.isEmpty()) {
            throw new IllegalArgumentException("A volcanic grilling recipe needs both results");
        }

        // These ranges match the JSON codec. Cook time and flip window must be at least 1, while
        // requiredFlips may be 0, so a recipe with zero flips is accepted.
        if (
                cookTimePerSide <= 0
                        || requiredFlips < 0
                        || flipWindow <= 0
        ) {
            throw new IllegalArgumentException("Invalid volcanic grilling timing");
        }

        this.ingredient = ingredient;
        // Both stacks are copied so that later changes to the caller's stacks cannot alter the
        // recipe.
        this.result = result.copy();
        this.burntResult = burntResult.copy();
        this.cookTimePerSide = cookTimePerSide;
        this.requiredFlips = requiredFlips;
        this.flipWindow = flipWindow;
        this.placement = placement;
        this.renderModel = renderModel;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return this.ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        // This always yields the normal result, never the burnt one, which is only exposed through
        // burntResult().
        return this.result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= 1 && height >= 1;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return this.result.copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.VOLCANIC_GRILLING.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipeTypes.VOLCANIC_GRILLING.get();
    }

    public Ingredient ingredient() {
        return this.ingredient;
    }

    /**
     * Returns the stored stack itself, not a copy, and the same holds for burntResult(). Callers
     * must copy before changing either one.
     */
    public ItemStack result() {
        return this.result;
    }

    public ItemStack burntResult() {
        return this.burntResult;
    }

    public int cookTimePerSide() {
        return this.cookTimePerSide;
    }

    public int requiredFlips() {
        return this.requiredFlips;
    }

    public int flipWindow() {
        return this.flipWindow;
    }

    public StovePlacement placement() {
        return this.placement;
    }

    @Nullable
    public ResourceLocation renderModel() {
        return this.renderModel;
    }

    public static final class Serializer implements RecipeSerializer<VolcanicGrillingRecipe> {

        /**
         * ingredient, result and burnt_result are required. cook_time_per_side defaults to 200,
         * required_flips to 1, flip_window to 200 and placement to SINGLE. For example, a JSON
         * object with only the three required fields yields 200, 1, 200, SINGLE, and an absent
         * render_model, which the apply step turns into null.
         */
        private static final MapCodec<VolcanicGrillingRecipe> CODEC =
                RecordCodecBuilder.mapCodec(instance -> instance.group(
                        Ingredient.CODEC_NONEMPTY
                                .fieldOf("ingredient")
                                .forGetter(VolcanicGrillingRecipe::ingredient),
                        ItemStack.STRICT_CODEC
                                .fieldOf("result")
                                .forGetter(VolcanicGrillingRecipe::result),
                        ItemStack.STRICT_CODEC
                                .fieldOf("burnt_result")
                                .forGetter(VolcanicGrillingRecipe::burntResult),
                        Codec.intRange(1, Integer.MAX_VALUE)
                                .optionalFieldOf("cook_time_per_side", 200)
                                .forGetter(VolcanicGrillingRecipe::cookTimePerSide),
                        Codec.intRange(0, Integer.MAX_VALUE)
                                .optionalFieldOf("required_flips", 1)
                                .forGetter(VolcanicGrillingRecipe::requiredFlips),
                        Codec.intRange(1, Integer.MAX_VALUE)
                                .optionalFieldOf("flip_window", 200)
                                .forGetter(VolcanicGrillingRecipe::flipWindow),
                        StovePlacement.CODEC
                                .optionalFieldOf("placement", StovePlacement.SINGLE)
                                .forGetter(VolcanicGrillingRecipe::placement),
                        ResourceLocation.CODEC
                                .optionalFieldOf("render_model")
                                .forGetter(recipe -> Optional.ofNullable(recipe.renderModel()))
                ).apply(
                        instance,
                        (
                                ingredient,
                                result,
                                burntResult,
                                cookTime,
                                requiredFlips,
                                flipWindow,
                                placement,
                                renderModel
                        ) -> new VolcanicGrillingRecipe(
                                ingredient,
                                result,
                                burntResult,
                                cookTime,
                                requiredFlips,
                                flipWindow,
                                placement,
                                renderModel.orElse(null)
                        )
                ));

        /**
         * This wraps the private write and read methods below. The buffer holds no field names, so
         * those two methods must list the fields in the same order.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, VolcanicGrillingRecipe>
                STREAM_CODEC = StreamCodec.of(Serializer::write, Serializer::read);

        @Override
        public MapCodec<VolcanicGrillingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, VolcanicGrillingRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads in exactly the order write emits them: ingredient, result, burnt result, three
         * VarInts, placement name, presence flag and then the optional model id. Reordering one
         * read would misinterpret every later value.
         */
        private static VolcanicGrillingRecipe read(RegistryFriendlyByteBuf buffer) {
            Ingredient ingredient =
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
            ItemStack result =
                    ItemStack.STREAM_CODEC.decode(buffer);
            ItemStack burntResult =
                    ItemStack.STREAM_CODEC.decode(buffer);
            // The three VarInts come in order as cook time, required flips and flip window.
            // Swapping two of them would silently change the timing rather than fail.
            int cookTime =
                    buffer.readVarInt();
            int requiredFlips =
                    buffer.readVarInt();
            int flipWindow =
                    buffer.readVarInt();
            // An unrecognised name gives SINGLE here rather than the error the JSON codec would
            // raise.
            StovePlacement placement =
                    StovePlacement.fromSerializedName(buffer.readUtf());
            // A false flag means no id bytes follow and the model stays null. A true flag means a
            // ResourceLocation comes next.
            ResourceLocation renderModel =
                    buffer.readBoolean()
                            ? ResourceLocation.STREAM_CODEC.decode(buffer)
                            : null;

            // Decoded values go through the constructor again, so timing outside its ranges, such
            // as a cook time of 0 read from the buffer, throws IllegalArgumentException.
            return new VolcanicGrillingRecipe(
                    ingredient,
                    result,
                    burntResult,
                    cookTime,
                    requiredFlips,
                    flipWindow,
                    placement,
                    renderModel
            );
        }

        /**
         * Writes fields in the order read expects. The fields are accessed directly, so the stacks
         * are encoded as stored, without copies.
         */
        private static void write(
                RegistryFriendlyByteBuf buffer,
                VolcanicGrillingRecipe recipe
        ) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(
                    buffer,
                    recipe.ingredient
            );
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
            ItemStack.STREAM_CODEC.encode(buffer, recipe.burntResult);
            // These are VarInts, so small timing values such as 200 take only a couple of bytes.
            buffer.writeVarInt(recipe.cookTimePerSide);
            buffer.writeVarInt(recipe.requiredFlips);
            buffer.writeVarInt(recipe.flipWindow);
            // Placement travels as its string name, which read turns back into a constant with
            // fromSerializedName.
            buffer.writeUtf(recipe.placement.serializedName());
            // Presence flag for the optional render model.
            buffer.writeBoolean(recipe.renderModel != null);

            // The id is written only when it is present, which matches the boolean just written,
            // so read consumes exactly the bytes sent.
            if (recipe.renderModel != null) {
                ResourceLocation.STREAM_CODEC.encode(
                        buffer,
                        recipe.renderModel
                );
            }
        }
    }
}
