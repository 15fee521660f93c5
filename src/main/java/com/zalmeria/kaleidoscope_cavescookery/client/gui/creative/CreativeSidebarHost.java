/*
 * Stores one sidebar controller on each creative inventory screen. The screen must implement this
 * interface, since every helper casts it and would throw ClassCastException otherwise. getOrCreate
 * builds the controller lazily, and remove clears and detaches it. The query helpers return false
 * or do nothing while no controller is attached.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.creative;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;

public interface CreativeSidebarHost {
    CreativeSidebarController kaleidoscope$getCreativeSidebarController();

    void kaleidoscope$setCreativeSidebarController(CreativeSidebarController creativeSidebarController);

    /**
     * The first call creates and attaches a controller. Later calls return that same one until
     * remove.
     */
    static CreativeSidebarController getOrCreate(CreativeModeInventoryScreen screen) {
        CreativeSidebarHost host = (CreativeSidebarHost) screen;
        CreativeSidebarController controller = host.kaleidoscope$getCreativeSidebarController();
        if (controller == null) {
            controller = new CreativeSidebarController(screen);
            host.kaleidoscope$setCreativeSidebarController(controller);
        }
        return controller;
    }

    static CreativeSidebarController get(CreativeModeInventoryScreen screen) {
        return ((CreativeSidebarHost) screen).kaleidoscope$getCreativeSidebarController();
    }

    static void remove(CreativeModeInventoryScreen screen) {
        CreativeSidebarHost host = (CreativeSidebarHost) screen;
        CreativeSidebarController controller = host.kaleidoscope$getCreativeSidebarController();
        if (controller != null) {
            controller.clear();
            host.kaleidoscope$setCreativeSidebarController(null);
        }
    }

    static void onVanillaStateChanged(CreativeModeInventoryScreen screen) {
        CreativeSidebarController controller = get(screen);
        if (controller != null) {
            controller.onVanillaStateChanged();
        }
    }

    /**
     * True anywhere over the active panel, buttons included. isBlankSidebarArea excludes visible
     * buttons so their clicks still reach them.
     */
    static boolean isSidebarArea(CreativeModeInventoryScreen screen, double mouseX, double mouseY) {
        CreativeSidebarController controller = get(screen);
        return controller != null && controller.isActive() && controller.isPanelArea(mouseX, mouseY);
    }

    static boolean isBlankSidebarArea(CreativeModeInventoryScreen screen, double mouseX, double mouseY) {
        CreativeSidebarController controller = get(screen);
        return controller != null && controller.isActive()
                && controller.isPanelArea(mouseX, mouseY) && !controller.isButtonArea(mouseX, mouseY);
    }
}
