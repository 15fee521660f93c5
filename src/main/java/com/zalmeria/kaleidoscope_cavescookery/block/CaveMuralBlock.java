/*
 * Cave painting block that, when used with paper, records the recipe named by recipeId onto a
 * recipe item. On the server it looks up the recipe and turns a pot or stockpot recipe (plain or
 * flex) into a RecipeRecord. It uses up one paper unless the player is in creative and hands over
 * the item. Other items fall through to the parent painting behaviour. A missing or unsupported
 * recipe shows an action-bar message and fails.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import com.github.alexmodguy.alexscaves.server.block.CavePaintingBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.FlexPotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.FlexStockpotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.PotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.StockpotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import com.github.ysbbbbbb.kaleidoscopecookery.item.RecipeItem;
import com.github.ysbbbbbb.kaleidoscopecookery.util.ItemUtils;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public final class CaveMuralBlock extends CavePaintingBlock {
    /**
     * Resolved on each use from the level's recipe manager, so a missing recipe gives a message
     * instead of a crash.
     */
    private final ResourceLocation recipeId;

    public CaveMuralBlock(ResourceLocation recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!stack.is(Items.PAPER)) {
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        }
        // The client only reports success; the recipe lookup and item change happen on the server.
        if (level.isClientSide) {
            return ItemInteractionResult.SUCCESS;
        }

        RecipeHolder<?> holder = level.getRecipeManager().byKey(this.recipeId).orElse(null);
        if (holder == null) {
            // The true flag shows the message on the action bar rather than in chat.
            player.displayClientMessage(ModLang.CAVE_MURAL_RECIPE_UNAVAILABLE.component(), true);
            return ItemInteractionResult.FAIL;
        }

        RecipeItem.RecipeRecord record = createRecord(holder.value(), level);
        if (record == null) {
            player.displayClientMessage(ModLang.CAVE_MURAL_RECIPE_UNAVAILABLE.component(), true);
            return ItemInteractionResult.FAIL;
        }

        ItemStack recorded = new ItemStack(ModItems.RECIPE_ITEM.get());
        RecipeItem.setRecipe(recorded, record);
        // In creative (instabuild) the paper is kept.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        ItemUtils.getItemToLivingEntity(player, recorded);
        return ItemInteractionResult.CONSUME;
    }

    @Nullable
    private static RecipeItem.RecipeRecord createRecord(Recipe<?> recipe, Level level) {
        // type selects the pot or stockpot record kind; flexRecipe marks the flex variant of
        // either.
        ResourceLocation type;
        boolean flexRecipe;
        if (recipe instanceof PotRecipe || recipe instanceof FlexPotRecipe) {
            type = RecipeItem.POT;
            flexRecipe = recipe instanceof FlexPotRecipe;
        } else if (recipe instanceof StockpotRecipe || recipe instanceof FlexStockpotRecipe) {
            type = RecipeItem.STOCKPOT;
            flexRecipe = recipe instanceof FlexStockpotRecipe;
        } else {
            // Any other recipe class returns null, which useItemOn reports as unavailable.
            return null;
        }

        List<ItemStack> inputs = new ArrayList<>();
        for (Ingredient ingredient : recipe.getIngredients()) {
            // Empty ingredients, such as padding slots, are skipped rather than recorded.
            if (ingredient.isEmpty()) {
                continue;
            }
            ItemStack[] choices = ingredient.getItems();
            // If any ingredient has no usable item, the whole record is refused.
            if (choices.length == 0 || choices[0].isEmpty()) {
                return null;
            }
            // The first listed choice is recorded with count 1. For example, an ingredient
            // accepting [carrot, potato] is recorded as one carrot.
            inputs.add(choices[0].copyWithCount(1));
        }
        // A recipe whose ingredients are all empty gives no record.
        if (inputs.isEmpty()) {
            return null;
        }

        // The result is copied so the record does not share the recipe's stack.
        ItemStack output = recipe.getResultItem(level.registryAccess()).copy();
        if (output.isEmpty()) {
            return null;
        }
        return new RecipeItem.RecipeRecord(inputs, output, type, flexRecipe);
    }
}
