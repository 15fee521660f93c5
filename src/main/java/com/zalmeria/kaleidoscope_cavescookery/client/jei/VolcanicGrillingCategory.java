/*
 * Presents a volcanic grilling recipe in JEI as one input, a normal result and a burnt result,
 * with any item in the kitchen shovel tag as a hidden catalyst. Both result slots carry hover
 * tooltips built by addRecipeDetails from the recipe's cook time per side, flip count, flip window
 * and stove placement. draw paints the background, two column labels and a one-line summary, and
 * every tick value passes through seconds() before it is shown.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.jei;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.crafting.StovePlacement;
import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class VolcanicGrillingCategory implements IRecipeCategory<RecipeHolder<VolcanicGrillingRecipe>> {
    public static final RecipeType<RecipeHolder<VolcanicGrillingRecipe>> RECIPE_TYPE = RecipeType.createRecipeHolderType(
            KaleidoscopeCavesCookery.asResource("volcanic_grilling")
    );

    /**
     * The category is 176x61; the background cuts that size from the 256x256 texture starting 35
     * pixels down, so WIDTH and HEIGHT must match that region.
     */
    private static final int WIDTH = 176;

    private static final int HEIGHT = 61;

    /**
     * Slots sit relative to the category's top-left: input at (37, 0), result at (132, 16) and
     * burnt result at (132, 43), each below its label drawn at y 5 and y 35.
     */
    private static final int INPUT_X = 1 + 36;

    private static final int INPUT_Y = 1 - 1;

    private static final int OUTPUT_X = 37 + 95;

    private static final int OUTPUT_Y = 57 - 41;

    private static final int BURNT_X = 37 + 95;

    private static final int BURNT_Y = 84 - 41;

    private static final ResourceLocation BACKGROUND_TEXTURE =
            KaleidoscopeCavesCookery.asResource("textures/gui/jei/volcanic_grilling.png");

    private final IDrawable background;

    private final IDrawable icon;

    public VolcanicGrillingCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.drawableBuilder(BACKGROUND_TEXTURE, 0, 76 - 41, WIDTH, HEIGHT)
                .setTextureSize(256, 256)
                .build();
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.VOLCANIC_STOVE.get()));
    }

    @Override
    public RecipeType<RecipeHolder<VolcanicGrillingRecipe>> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return ModLang.JEI_VOLCANIC_GRILLING_TITLE.component();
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
            RecipeHolder<VolcanicGrillingRecipe> recipe,
            IFocusGroup focuses
    ) {
        VolcanicGrillingRecipe grillingRecipe = recipe.value();
        builder.addSlot(RecipeIngredientRole.INPUT, INPUT_X, INPUT_Y)
                .addIngredients(grillingRecipe.ingredient());
        // A tag ingredient makes every item in the kitchen shovel tag a catalyst, so each of them
        // lists this category among its uses without a visible slot.
        builder.addInvisibleIngredients(RecipeIngredientRole.CATALYST)
                .addIngredients(Ingredient.of(TagMod.KITCHEN_SHOVEL));

        IRecipeSlotBuilder resultSlot = builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, OUTPUT_Y)
                .addItemStack(grillingRecipe.result().copy());
        // The callback captures grillingRecipe and runs when the slot is hovered, appending the
        // shared detail lines to the result's tooltip.
        resultSlot.addRichTooltipCallback((slotView, tooltipBuilder) -> addRecipeDetails(grillingRecipe, tooltipBuilder));

        IRecipeSlotBuilder burntSlot = builder.addSlot(
                RecipeIngredientRole.OUTPUT,
                BURNT_X,
                BURNT_Y
        ).addItemStack(grillingRecipe.burntResult().copy());
        // The burnt slot's tooltip first names the burnt item by its hover name, then adds the
        // same details as the result slot.
        burntSlot.addRichTooltipCallback((slotView, tooltipBuilder) -> {
            tooltipBuilder.add(ModLang.JEI_VOLCANIC_GRILLING_BURNT_RESULT.component(
                    grillingRecipe.burntResult().getHoverName()
            ));
            addRecipeDetails(grillingRecipe, tooltipBuilder);
        });
    }

    @Override
    public void draw(
            RecipeHolder<VolcanicGrillingRecipe> recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        // The background is drawn before any text so the labels and summary appear over it.
        background.draw(guiGraphics, 0, 0);
        Font font = Minecraft.getInstance().font;
        guiGraphics.drawString(
                font,
                ModLang.JEI_VOLCANIC_GRILLING_RESULT.component(),
                OUTPUT_X,
                5,
                0x404040,
                false
        );
        guiGraphics.drawString(
                font,
                ModLang.JEI_VOLCANIC_GRILLING_BURNT_LABEL.component(),
                BURNT_X,
                35,
                0x404040,
                false
        );

        VolcanicGrillingRecipe grillingRecipe = recipe.value();
        // A zero flip count picks the shorter text with only the time; otherwise the count is
        // passed too, e.g. 100 ticks per side and 2 flips give the arguments "5" and 2.
        Component summary = grillingRecipe.requiredFlips() == 0
                ? ModLang.JEI_VOLCANIC_GRILLING_SUMMARY_NO_FLIP.component(
                        seconds(grillingRecipe.cookTimePerSide())
                )
                : ModLang.JEI_VOLCANIC_GRILLING_SUMMARY.component(
                        seconds(grillingRecipe.cookTimePerSide()),
                        grillingRecipe.requiredFlips()
                );
        // The summary goes at (4, 53), under the burnt result slot, in the same grey as the
        // labels.
        guiGraphics.drawString(font, summary, 3 + 1, 72 - 19, 0x404040, false);
    }

    /**
     * Tooltip lines are appended in this order: timing, tool, stove placement, burn rule; like the
     * summary, the timing line leaves out the flip count when requiredFlips is 0.
     */
    private static void addRecipeDetails(VolcanicGrillingRecipe recipe, ITooltipBuilder tooltipBuilder) {
        tooltipBuilder.add(recipe.requiredFlips() == 0
                ? ModLang.JEI_VOLCANIC_GRILLING_TIMING_NO_FLIP.component(
                        seconds(recipe.cookTimePerSide()),
                        seconds(recipe.flipWindow())
                )
                : ModLang.JEI_VOLCANIC_GRILLING_TIMING.component(
                        seconds(recipe.cookTimePerSide()),
                        recipe.requiredFlips(),
                        seconds(recipe.flipWindow())
                ));
        tooltipBuilder.add(ModLang.JEI_VOLCANIC_GRILLING_TOOL.component());
        // Only FULL_SURFACE gets the full-surface text; any other placement value shows the
        // single-slot text.
        tooltipBuilder.add(recipe.placement() == StovePlacement.FULL_SURFACE
                ? ModLang.JEI_VOLCANIC_GRILLING_FULL_SURFACE.component()
                : ModLang.JEI_VOLCANIC_GRILLING_SINGLE_SLOT.component());
        tooltipBuilder.add(ModLang.JEI_VOLCANIC_GRILLING_BURN_RULE.component(30));
    }

    // Converts ticks to seconds, keeping one decimal only when needed
    private static String seconds(int ticks) {
        // Whole seconds print without a decimal, e.g. 100 ticks gives "5"; otherwise one decimal
        // is formatted, so 30 ticks gives "1.5".
        if (ticks % 20 == 0) {
            return Integer.toString(ticks / 20);
        }
        // Locale.ROOT keeps a dot as the decimal separator whatever the player's locale.
        return String.format(Locale.ROOT, "%.1f", ticks / 20.0F);
    }
}
