// Stand-in for KC's RecipeItem.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class RecipeItem extends Item {
    public static final ResourceLocation POT = KaleidoscopeCookery.modLoc("pot"), STOCKPOT = KaleidoscopeCookery.modLoc("stockpot");

    public RecipeItem(Item.Properties properties) { super(properties); }
    public static void setRecipe(ItemStack stack, RecipeRecord record) { stack.set(ModItems.RECIPE_RECORD.get(), record); }

    public record RecipeRecord(List<ItemStack> input, ItemStack output, ResourceLocation type, boolean flexRecipe) {
        public static final Codec<RecipeRecord> CODEC = RecordCodecBuilder.create(i -> i.group(
                ItemStack.CODEC.listOf().fieldOf("input").forGetter(RecipeRecord::input),
                ItemStack.CODEC.fieldOf("output").forGetter(RecipeRecord::output),
                ResourceLocation.CODEC.fieldOf("type").forGetter(RecipeRecord::type),
                Codec.BOOL.optionalFieldOf("flex_recipe", false).forGetter(RecipeRecord::flexRecipe)).apply(i, RecipeRecord::new));
    }
}
