/*
 * Sidebar button for one category. Pressing it hands that category to the callback. In place of
 * the default frame, it draws a slot-specific background only while selected, then the category's
 * item icon.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.creative;

import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeCategories;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;

final class CreativeCategoryButton extends Button {
    static final int WIDTH = 30;
    static final int HEIGHT = 20;

    private final ModCreativeCategories.Category category;
    private final BooleanSupplier selected;
    /**
     * Drawn while selected. It stays the base region until the controller assigns one by slot
     * index.
     */
    private CreativeSidebarTextures.Region selectedBackground = CreativeSidebarTextures.BUTTON_BASE;

    CreativeCategoryButton(ModCreativeCategories.Category category, BooleanSupplier selected,
                           Consumer<ModCreativeCategories.Category> onPress) {
        // Starts at 0,0; the controller positions it during layout.
        super(0, 0, WIDTH, HEIGHT, category.title(),
                button -> onPress.accept(category), DEFAULT_NARRATION);
        this.category = category;
        this.selected = selected;
        setTooltip(Tooltip.create(category.title()));
    }

    ModCreativeCategories.Category category() {
        return category;
    }

    void setSelectedBackground(CreativeSidebarTextures.Region background) {
        selectedBackground = background;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = getX();
        int y = getY();
        if (selected.getAsBoolean()) {
            CreativeSidebarTextures.draw(graphics, selectedBackground, x, y + 2);
        }
        graphics.pose().pushPose();
        // Lifts the icon on z so it renders above the background drawn just before it.
        graphics.pose().translate(0, 0, 20);
        graphics.renderItem(category.icon().get(), x + 7, y + 2);
        graphics.pose().popPose();
    }
}
