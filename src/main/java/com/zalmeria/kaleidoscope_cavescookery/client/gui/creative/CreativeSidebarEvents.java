/*
 * Hooks the sidebar controller into the creative inventory screen's lifecycle on the client. On
 * init it resets cached state, registers the buttons and forces a sync. Each background render
 * syncs and draws the panel, and the placeholder tooltip is drawn after the full render. Presses
 * on empty parts of the active panel are canceled so the screen never handles them. Closing the
 * screen drops the controller.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.creative;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery", value = Dist.CLIENT)
public final class CreativeSidebarEvents {
    private CreativeSidebarEvents() {}

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            // The reset comes before adding widgets, and the forced sync comes last, so layout and
            // items use the freshly added buttons.
            CreativeSidebarController controller = CreativeSidebarHost.getOrCreate(screen);
            controller.onWidgetsRebuilt();
            controller.addWidgets(event::addListener);
            controller.onVanillaStateChanged();
        }
    }

    @SubscribeEvent
    public static void onBackground(ContainerScreenEvent.Render.Background event) {
        if (event.getContainerScreen() instanceof CreativeModeInventoryScreen screen) {
            CreativeSidebarHost.getOrCreate(screen).renderBackground(event.getGuiGraphics());
        }
    }

    @SubscribeEvent
    public static void onRenderPost(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            // Draws only when a controller is already attached; none is created here.
            CreativeSidebarController controller = CreativeSidebarHost.get(screen);
            if (controller != null) {
                controller.renderPlaceholderTooltip(event.getGuiGraphics(), event.getMouseX(), event.getMouseY());
            }
        }
    }

    @SubscribeEvent
    public static void onBlankPanelClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen
                && CreativeSidebarHost.isBlankSidebarArea(screen, event.getMouseX(), event.getMouseY())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onClosing(ScreenEvent.Closing event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CreativeSidebarHost.remove(screen);
        }
    }
}
