/*
 * Hooks the mod's cooking content into JEI. JEI first has the two custom categories registered,
 * then fills them with recipes read from the client level's recipe manager, so each recipe list
 * must be added under the same RECIPE_TYPE its category declares. Catalysts link the mod's stove,
 * pan, chopping board and tenderizer to these categories and to the pot and chopping board
 * categories of the base cooking library. A container handler reports the creative sidebar panel
 * as an extra area so JEI's overlay keeps clear of it.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.jei;

import com.github.ysbbbbbb.kaleidoscopecookery.compat.jei.category.ChoppingBoardRecipeCategory;
import com.github.ysbbbbbb.kaleidoscopecookery.compat.jei.category.PotRecipeCategory;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.creative.CreativeSidebarController;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.creative.CreativeSidebarHost;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class CavesCookeryJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this id, so it has to be unique among the loaded plugins.
        return KaleidoscopeCavesCookery.asResource("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category builds its own background and icon drawables from the shared gui helper in
        // its constructor.
        registration.addRecipeCategories(
                new VolcanicGrillingCategory(registration.getJeiHelpers().getGuiHelper()),
                new MeatTenderizingCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        ClientLevel level = Minecraft.getInstance().level;
        // Recipes are read from the loaded client level; with no level this returns early and both
        // categories stay empty.
        if (level == null) {
            return;
        }
        registration.addRecipes(
                VolcanicGrillingCategory.RECIPE_TYPE,
                level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.VOLCANIC_GRILLING.get())
        );
        registration.addRecipes(
                MeatTenderizingCategory.RECIPE_TYPE,
                level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.MEAT_TENDERIZING.get())
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The chopping board is registered for both the base chopping board category and meat
        // tenderizing, so looking up its uses lists both.
        registration.addRecipeCatalyst(ModBlocks.VOLCANIC_STOVE.get(), VolcanicGrillingCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(ModBlocks.TECTONIC_FRYING_PAN.get(), PotRecipeCategory.TYPE);
        registration.addRecipeCatalyst(ModBlocks.PEWEN_CHOPPING_BOARD, ChoppingBoardRecipeCategory.TYPE);
        registration.addRecipeCatalyst(ModBlocks.PEWEN_CHOPPING_BOARD.get(), MeatTenderizingCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(ModItems.CYCAD_MEAT_TENDERIZER.get(), MeatTenderizingCategory.RECIPE_TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(CreativeModeInventoryScreen.class, new IGuiContainerHandler<>() {
            @Override
            public List<Rect2i> getGuiExtraAreas(CreativeModeInventoryScreen containerScreen) {
                // The sidebar is probed one pixel left of the inventory's left edge and two pixels
                // below its top; if it is not there, the empty list leaves JEI free to use that
                // space.
                if (!CreativeSidebarHost.isSidebarArea(
                        containerScreen,
                        containerScreen.getGuiLeft() - 1,
                        containerScreen.getGuiTop() + 2
                )) {
                    return List.of();
                }
                // The rectangle is PANEL_WIDTH wide and ends at the GUI's left edge, e.g. with
                // guiLeft 100 and width w it covers x from 100 − w up to 100, starting at the
                // probe's y.
                return List.of(new Rect2i(
                        containerScreen.getGuiLeft() - CreativeSidebarController.PANEL_WIDTH,
                        containerScreen.getGuiTop() + 2,
                        CreativeSidebarController.PANEL_WIDTH,
                        CreativeSidebarController.PANEL_HEIGHT
                ));
            }
        });
    }
}
