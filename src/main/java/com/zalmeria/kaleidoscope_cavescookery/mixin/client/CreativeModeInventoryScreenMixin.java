/*
 * Hooks the vanilla creative inventory screen so that a sidebar controller stored on each screen
 * is told about tab switches, content refreshes and resizes, each time after vanilla has finished
 * its own work. The controller lives in a per-screen field reached through the host interface's
 * getter and setter, and the static host helpers receive the screen itself. Clicks inside the
 * sidebar area are reported as inside the window.
 */
package com.zalmeria.kaleidoscope_cavescookery.mixin.client;

import com.zalmeria.kaleidoscope_cavescookery.client.gui.creative.CreativeSidebarController;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.creative.CreativeSidebarHost;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Notifies the creative sidebar after vanilla changes the selected tab, its
 * contents or the screen size, and treats clicks on the sidebar as inside.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin implements CreativeSidebarHost {
    @Unique
    private CreativeSidebarController kaleidoscope$creativeSidebarController;

    @Override
    @Unique
    public CreativeSidebarController kaleidoscope$getCreativeSidebarController() {
        return kaleidoscope$creativeSidebarController;
    }

    @Override
    @Unique
    public void kaleidoscope$setCreativeSidebarController(CreativeSidebarController controller) {
        this.kaleidoscope$creativeSidebarController = controller;
    }

    /**
     * TAIL injection means the hook runs after vanilla has switched, so it sees the newly selected
     * tab rather than the old one.
     */
    @Inject(method = "selectTab", at = @At("TAIL"))
    private void kaleidoscope$afterSelectTab(CreativeModeTab tab, CallbackInfo ci) {
        CreativeSidebarHost.onVanillaStateChanged((CreativeModeInventoryScreen) (Object) this);
    }

    @Inject(method = "refreshCurrentTabContents", at = @At("TAIL"))
    private void kaleidoscope$afterRefreshCurrentTabContents(Collection<ItemStack> items, CallbackInfo ci) {
        CreativeSidebarHost.onVanillaStateChanged((CreativeModeInventoryScreen) (Object) this);
    }

    @Inject(method = "resize", at = @At("TAIL"))
    private void kaleidoscope$afterResize(Minecraft minecraft, int width, int height, CallbackInfo ci) {
        CreativeSidebarHost.onVanillaStateChanged((CreativeModeInventoryScreen) (Object) this);
    }

    /**
     * Runs at RETURN, so vanilla computes its own answer first, and that answer is only overridden
     * for points in the sidebar; everywhere else the vanilla result stands.
     */
    @Inject(method = "hasClickedOutside", at = @At("RETURN"), cancellable = true)
    private void kaleidoscope$keepSidebarInside(double mouseX, double mouseY, int left, int top, int button,
            CallbackInfoReturnable<Boolean> cir) {
        CreativeModeInventoryScreen self = (CreativeModeInventoryScreen) (Object) this;
        if (CreativeSidebarHost.isSidebarArea(self, mouseX, mouseY)) {
            // Both the screen's field and the returned value are set to false, so code reading
            // either one treats the click as inside.
            self.hasClickedOutside = false;
            cir.setReturnValue(false);
        }
    }
}
