/*
 * Lays out a meat tenderizing recipe for JEI: one input slot, the tenderizer item as a hidden
 * catalyst, the first result as the main output and any further results below it, with the
 * required hit count written at the bottom. The constructor builds the background and icon once;
 * JEI then calls setRecipe to place the slots for a recipe and draw each frame to paint the
 * background and text.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.jei;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.crafting.MeatTenderizingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class MeatTenderizingCategory implements IRecipeCategory<RecipeHolder<MeatTenderizingRecipe>> {
    public static final RecipeType<RecipeHolder<MeatTenderizingRecipe>> RECIPE_TYPE = RecipeType.createRecipeHolderType(
            KaleidoscopeCavesCookery.asResource("meat_tenderizing")
    );

    /**
     * WIDTH and HEIGHT are both the size reported to JEI and the region cut from the top-left of
     * the 256x256 texture, so changing one changes both.
     */
    private static final int WIDTH = 176;

    private static final int HEIGHT = 96;

    /**
     * Slot positions are relative to the category's top-left corner: the input sits at (37, 43),
     * the main output at (132, 51), and extra results start 24 pixels lower at (132, 75).
     */
    private static final int INPUT_X = 1 + 36;

    private static final int INPUT_Y = 14 + 29;

    private static final int OUTPUT_X = 37 + 95;

    private static final int OUTPUT_Y = 28 + 23;

    private static final int SECONDARY_OUTPUT_X = 37 + 95;

    private static final int SECONDARY_OUTPUT_Y = 52 + 23;

    private final IDrawable background;

    private final IDrawable icon;

    public MeatTenderizingCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.drawableBuilder(
                KaleidoscopeCavesCookery.asResource("textures/gui/jei/meat_tenderizing.png"),
                0,
                0,
                WIDTH,
                HEIGHT
        ).setTextureSize(256, 256).build();
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.PEWEN_CHOPPING_BOARD.get()));
    }

    @Override
    public RecipeType<RecipeHolder<MeatTenderizingRecipe>> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return ModLang.JEI_MEAT_TENDERIZING_TITLE.component();
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void setRecipe(
            IRecipeLayoutBuilder builder,
            RecipeHolder<MeatTenderizingRecipe> recipe,
            IFocusGroup focuses
    ) {
        MeatTenderizingRecipe tenderizingRecipe = recipe.value();
        builder.addSlot(RecipeIngredientRole.INPUT, INPUT_X, INPUT_Y)
                .addIngredients(tenderizingRecipe.ingredient());
        // Adding the tenderizer as an invisible catalyst lets JEI list this recipe among the
        // tool's uses without drawing a slot for it.
        builder.addInvisibleIngredients(RecipeIngredientRole.CATALYST)
                .addItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get().getDefaultInstance());

        // With an empty result list no output slot is added, and the loop below adds none either
        // since it starts at index 1.
        if (!tenderizingRecipe.results().isEmpty()) {
            // copy() hands JEI a separate stack instead of the one held by the recipe.
            builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, OUTPUT_Y)
                    .addItemStack(tenderizingRecipe.results().getFirst().copy());
        }

        // Extra results fill a two-column grid below the main output
        int secondaryOutputX = SECONDARY_OUTPUT_X;
        int secondaryOutputY = SECONDARY_OUTPUT_Y;
        for (int index = 1; index < tenderizingRecipe.results().size(); index++) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, secondaryOutputX, secondaryOutputY)
                    .addItemStack(tenderizingRecipe.results().get(index).copy());
            secondaryOutputX += 20;
            // The limit OUTPUT_X + 24 is 156, so only x = 132 and 152 fit in a row: result 1 goes
            // to (132, 75) and result 2 to (152, 75), then x reaches 172, wraps back to 132, and
            // result 3 lands at (132, 95).
            if (secondaryOutputX > OUTPUT_X + 24) {
                secondaryOutputX = SECONDARY_OUTPUT_X;
                secondaryOutputY += 20;
            }
        }
    }

    @Override
    public void draw(
            RecipeHolder<MeatTenderizingRecipe> recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        background.draw(guiGraphics, 0, 0);
        // The background is drawn first so this hit count text lands on top of it, in dark grey
        // 0x404040 without a shadow.
        guiGraphics.drawString(
                Minecraft.getInstance().font,
                ModLang.JEI_MEAT_TENDERIZING_HITS.component(recipe.value().hitCount()),
                15,
                86,
                0x404040,
                false
        );
    }
}
