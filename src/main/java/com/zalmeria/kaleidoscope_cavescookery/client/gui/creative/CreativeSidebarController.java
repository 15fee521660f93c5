/*
 * Adds a category sidebar left of the creative inventory while the mod's main tab is selected and
 * search is hidden. It narrows the item grid to the chosen category. A category shows only when at
 * least one of its stacks matches an item the main tab displays. Up to six categories fill fixed
 * slots; leftover slots show an indicator and a placeholder tooltip. selectedCategory,
 * appliedCategory and lastMainItems decide when the menu's list must be refilled. syncWithVanilla
 * runs on each background render, on init and before each click, so this state follows tab and
 * search changes.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.creative;

import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeCategories;
import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeTabs;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class CreativeSidebarController {
    public static final int PANEL_WIDTH = 40;
    public static final int PANEL_HEIGHT = 140;

    private static final int SLOT_CENTER_X = 22;
    /**
     * Slot centers in atlas pixels. Six entries cap visible buttons at six, and categories past
     * the sixth stay hidden.
     */
    private static final int[] SLOT_CENTER_Y = {22, 42, 63, 84, 104, 124};

    private final CreativeModeInventoryScreen screen;
    private final List<CreativeCategoryButton> categoryButtons = new ArrayList<>();

    @Nullable
    private ModCreativeCategories.Category selectedCategory;
    /**
     * Compared by reference, so a new display collection triggers a refill even when its contents
     * are equal.
     */
    @Nullable
    private Collection<ItemStack> lastMainItems;
    private List<ModCreativeCategories.Category> activeCategories = List.of();
    /**
     * Null means the unfiltered list or a reset. A reset also clears lastMainItems, so a refill
     * still follows.
     */
    private ModCreativeCategories.Category appliedCategory;

    CreativeSidebarController(CreativeModeInventoryScreen screen) {
        this.screen = screen;
        for (ModCreativeCategories.Category category : ModCreativeCategories.ALL) {
            categoryButtons.add(new CreativeCategoryButton(
                    category,
                    () -> selectedCategory == category,
                    ignored -> select(category)
            ));
        }
    }

    /**
     * The buttons are built once per controller, so each screen init re-adds the same instances
     * before positioning them.
     */
    public void addWidgets(Consumer<GuiEventListener> add) {
        categoryButtons.forEach(add);
        layout();
    }

    /**
     * Forgets what was applied so the next sync refills the grid.
     */
    public void onWidgetsRebuilt() {
        lastMainItems = null;
        appliedCategory = null;
    }

    public void onVanillaStateChanged() {
        syncWithVanilla(true);
    }

    public void renderBackground(GuiGraphics graphics) {
        syncWithVanilla(false);
        if (!isActive()) {
            return;
        }

        // The panel sits flush against the inventory's left edge, 2 pixels below its top.
        int left = screen.getGuiLeft() - PANEL_WIDTH;
        int top = screen.getGuiTop() + 2;
        CreativeSidebarTextures.draw(graphics, CreativeSidebarTextures.PANEL_BACKGROUND, left, top);

        CreativeSidebarTextures.Region indicator = CreativeSidebarTextures.MORE_INDICATOR;
        // Every slot from the active-category count up to the sixth gets the indicator centered in
        // it.
        for (int slot = activeCategories.size(); slot < SLOT_CENTER_Y.length; slot++) {
            CreativeSidebarTextures.draw(
                    graphics,
                    indicator,
                    slotCenterX() - indicator.width() / 2,
                    slotCenterY(slot) - indicator.height() / 2
            );
        }
    }

    public void renderPlaceholderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        if (!isActive()) {
            return;
        }
        int left = slotCenterX() - CreativeCategoryButton.WIDTH / 2;
        // Hit-tests each empty slot with a button-sized rectangle; the first hit wins.
        for (int slot = activeCategories.size(); slot < SLOT_CENTER_Y.length; slot++) {
            int top = slotY(slot);
            if (mouseX >= left && mouseX < left + CreativeCategoryButton.WIDTH
                    && mouseY >= top && mouseY < top + CreativeCategoryButton.HEIGHT) {
                graphics.renderTooltip(Minecraft.getInstance().font,
                        ModLang.CREATIVE_CATEGORY_TO_BE_CONTINUED.component(), mouseX, mouseY);
                return;
            }
        }
    }

    private int slotY(int slot) {
        return slotCenterY(slot) - CreativeCategoryButton.HEIGHT / 2;
    }

    /**
     * Converts atlas slot coordinates to screen space by subtracting the panel region's origin.
     * With u 2 the center is guiLeft - 40 + 22 - 2 = guiLeft - 20, so a button starts at guiLeft -
     * 35.
     */
    private int slotCenterX() {
        return screen.getGuiLeft() - PANEL_WIDTH + SLOT_CENTER_X
                - CreativeSidebarTextures.PANEL_BACKGROUND.u();
    }

    /**
     * Slot 0 centers at guiTop + 2 + 22 - 3 = guiTop + 21, so its button top is guiTop + 11.
     */
    private int slotCenterY(int slot) {
        return screen.getGuiTop() + 2 + SLOT_CENTER_Y[slot]
                - CreativeSidebarTextures.PANEL_BACKGROUND.v();
    }

    /**
     * Leaving the main tab or opening search wipes selection and hides every button.
     */
    private void syncWithVanilla(boolean forceApply) {
        if (!isActive()) {
            if (selectedCategory != null || lastMainItems != null || appliedCategory != null) {
                selectedCategory = null;
                lastMainItems = null;
                appliedCategory = null;
            }
            activeCategories = List.of();
            layout();
            return;
        }

        Collection<ItemStack> mainItems = ModCreativeTabs.MAIN.get().getDisplayItems();
        // Recomputed on each call by comparing every category stack against every displayed stack
        // by item and components. The stream order of ModCreativeCategories.ALL is kept.
        activeCategories = ModCreativeCategories.ALL.stream()
                .filter(category -> category.itemStacks().stream()
                        .anyMatch(categoryStack -> mainItems.stream()
                                .anyMatch(mainStack -> ItemStack.isSameItemSameComponents(mainStack, categoryStack))))
                .toList();
        // A selection whose items left the tab is dropped. Since appliedCategory still differs,
        // the check below then refills the full list.
        if (selectedCategory != null && !activeCategories.contains(selectedCategory)) {
            selectedCategory = null;
        }
        layout();

        // Refills when forced, when the tab returned another collection, or when the grid shows a
        // category other than the selected one.
        if (forceApply || lastMainItems != mainItems || lastAppliedCategory() != selectedCategory) {
            applyItems(mainItems);
            lastMainItems = mainItems;
        }
    }

    private ModCreativeCategories.Category lastAppliedCategory() {
        return appliedCategory;
    }

    /**
     * Fills the grid with copies, so the tab's own stacks are not shared. In category mode the
     * grid follows the category's stack order. For each stack it adds the first matching main-tab
     * stack and skips any the tab lacks. Scrolling resets to the top because the list length
     * changes.
     */
    private void applyItems(Collection<ItemStack> mainItems) {
        var menu = (CreativeModeInventoryScreen.ItemPickerMenu) screen.getMenu();
        menu.items.clear();
        if (selectedCategory == null) {
            mainItems.forEach(stack -> menu.items.add(stack.copy()));
        } else {
            for (ItemStack categoryStack : selectedCategory.itemStacks()) {
                mainItems.stream()
                        .filter(mainStack -> ItemStack.isSameItemSameComponents(mainStack, categoryStack))
                        .findFirst()
                        .ifPresent(mainStack -> menu.items.add(mainStack.copy()));
            }
        }
        appliedCategory = selectedCategory;
        screen.scrollOffs = 0.0F;
        screen.scrolling = false;
        menu.scrollTo(0.0F);
    }

    private void select(ModCreativeCategories.Category category) {
        // Syncs first so the active state and category list are current before toggling.
        syncWithVanilla(false);
        if (!isActive()) {
            return;
        }
        // Clicking the selected category again clears the filter.
        selectedCategory = selectedCategory == category ? null : category;
        applyItems(ModCreativeTabs.MAIN.get().getDisplayItems());
        lastMainItems = ModCreativeTabs.MAIN.get().getDisplayItems();
        layout();
    }

    private void layout() {
        for (int i = 0; i < categoryButtons.size(); i++) {
            CreativeCategoryButton button = categoryButtons.get(i);
            int activeIndex = activeCategories.indexOf(button.category());
            boolean visible = isActive() && activeIndex >= 0 && activeIndex < SLOT_CENTER_Y.length;
            button.visible = visible;
            if (visible) {
                // The slot index, not the category, picks the background, so only the first three
                // slots get distinct variants.
                button.setSelectedBackground(CreativeSidebarTextures.selectedBackground(activeIndex));
                button.setX(slotCenterX() - CreativeCategoryButton.WIDTH / 2);
                button.setY(slotY(activeIndex));
            }
        }
    }

    boolean isActive() {
        if (CreativeModeInventoryScreen.selectedTab != ModCreativeTabs.MAIN.get()) {
            return false;
        }
        EditBox searchBox = screen.searchBox;
        return searchBox == null || !searchBox.isVisible();
    }

    /**
     * Same 40 by 140 rectangle that renderBackground draws.
     */
    boolean isPanelArea(double mouseX, double mouseY) {
        int left = screen.getGuiLeft() - PANEL_WIDTH;
        int top = screen.getGuiTop() + 2;
        return mouseX >= left && mouseX < left + PANEL_WIDTH
                && mouseY >= top && mouseY < top + PANEL_HEIGHT;
    }

    boolean isButtonArea(double mouseX, double mouseY) {
        return categoryButtons.stream()
                .anyMatch(button -> button.visible && inside(button, mouseX, mouseY));
    }

    private static boolean inside(Button button, double x, double y) {
        return x >= button.getX() && x < button.getX() + button.getWidth()
                && y >= button.getY() && y < button.getY() + button.getHeight();
    }

    /**
     * Resets selection and cached state. Buttons keep their last visibility until the next layout.
     */
    void clear() {
        selectedCategory = null;
        appliedCategory = null;
        lastMainItems = null;
        activeCategories = List.of();
    }
}
