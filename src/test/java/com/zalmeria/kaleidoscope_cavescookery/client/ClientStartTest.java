/*
 * Boots with the client side and checks the mod's client registration by count. It looks at 3
 * block entity renderers, 1 entity renderer, 16 extra models, 1 reload listener, both particle
 * providers, 3 item extensions, 3 GUI layers in the mod's namespace and 2 JEI categories. A
 * creative inventory screen must also carry the sidebar host type.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.creative.CreativeSidebarHost;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.flag.FeatureFlags;
import net.neoforged.neoforge.client.extensions.common.ClientExtensionsManager;

import org.junit.jupiter.api.Test;

import standin.ClientStart;
import standin.Launcher;

class ClientStartTest {
    @Test
    void clientStartRegistersTheClientSide() {
        Launcher.boot(true);
        assertEquals(3, ClientStart.BLOCK_ENTITY_RENDERERS.size());
        assertEquals(1, ClientStart.ENTITY_RENDERERS.size());
        assertEquals(16, ClientStart.ADDITIONAL_MODELS.size());
        assertEquals(1, ClientStart.RELOAD_LISTENERS.size());
        var providers = Minecraft.getInstance().particleEngine.providers();
        assertTrue(providers.containsKey(ModParticles.SUNLIGHT_SHINY.getId()) && providers.containsKey(ModParticles.EARTHSHAKING_ROAR.getId()));
        assertEquals(3, ClientExtensionsManager.ITEMS.size());
        // Counts only layers whose id is in the mod's namespace, so layers from other sources do
        // not change the result.
        assertEquals(3, ClientStart.GUI_LAYERS.stream().filter(l -> l.name().getNamespace().equals(KaleidoscopeCavesCookery.MOD_ID)).count());
        assertEquals(2, ClientStart.jei.categories.size());

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = new LocalPlayer(minecraft, minecraft.level, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Steve"));
        // The creative screen class itself implements `CreativeSidebarHost`, so every creative
        // screen can hold the sidebar.
        assertInstanceOf(CreativeSidebarHost.class, new CreativeModeInventoryScreen(player, FeatureFlags.REGISTRY.allFlags(), false));
    }
}
