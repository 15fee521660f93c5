/*
 * Opens a creative inventory on the mod's main tab and checks the sidebar beside it. It checks
 * what it draws, how clicks on a category button filter the listed items, how a blank part of the
 * panel takes clicks, and the extra area reported to JEI. `open` builds a fresh 427x240 screen
 * each time, with `l` and `t` as its left and top. `mouse` clicks and `draw` renders at gui
 * coordinates. Other tabs must show no sidebar and treat clicks there as outside.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeCategories;
import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeTabs;

import java.util.*;

import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import org.junit.jupiter.api.Test;
import standin.ClientStart;
import standin.Launcher;

class CreativeSidebarTest {
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * Filled on the first `open` from the first creative category, in its own order; the tests
     * compare the tab contents against it.
     */
    static final List<Item> CATEGORY = new ArrayList<>();
    static CreativeModeInventoryScreen screen;
    static int l, t;

    static synchronized void open() {
        // The listener and category list are set up only once even though every test calls `open`.
        // `synchronized` keeps two tests from both seeing `screen == null`.
        if (screen == null) {
            // another mod adds an item to the tab, so a category is a part of it
            Launcher.boot(true).modBus().addListener((BuildCreativeModeTabContentsEvent e) -> {
                // A stick from outside the mod is added to the main tab, so the tab holds more
                // than the category and filtering shows a difference.
                if (e.getTabKey().equals(ModCreativeTabs.MAIN.getKey())) e.accept(Items.STICK);
            });
            ModCreativeCategories.ALL.get(0).itemStacks().forEach(s -> CATEGORY.add(s.getItem()));
        }
        CreativeModeInventoryScreen.selectedTab = ModCreativeTabs.MAIN.get();
        screen = new CreativeModeInventoryScreen(new LocalPlayer(MC, MC.level, new GameProfile(UUID.randomUUID(), "c")), FeatureFlags.REGISTRY.allFlags(), false);
        MC.screen = screen;
        screen.init(MC, 427, 240);
        l = screen.getGuiLeft();
        t = screen.getGuiTop();
    }

    static List<Item> items() {
        return screen.getMenu().items.stream().map(ItemStack::getItem).toList();
    }

    static List<String> draw(int x, int y) {
        GuiGraphics g = ClientStart.newGuiGraphics();
        ClientHooks.drawScreen(screen, g, x, y, 0);
        return g.drawn().stream().map(d -> d.op() + " " + d.subject() + " " + d.x() + "," + d.y()).toList();
    }

    static void mouse(int x, int y, int action) {
        // Window coordinates are twice the gui ones at gui scale 2. Action 1 presses the button
        // and 0 releases it.
        MC.mouseHandler.onMove(0, x * 2, y * 2);
        MC.mouseHandler.onPress(0, 0, action, 0);
    }

    @SuppressWarnings("unchecked")
    static List<?> jeiAreas() {
        // Each JEI extra area becomes `[x, y, width, height]`.
        return ((IGuiContainerHandler<CreativeModeInventoryScreen>) ClientStart.jei.guiHandlers.get(CreativeModeInventoryScreen.class)).getGuiExtraAreas(screen)
                .stream().map(r -> List.of(r.getX(), r.getY(), r.getWidth(), r.getHeight())).toList();
    }

    @Test
    void mainTabShowsSidebarInCategoryOrder() {
        open();
        List<Item> all = new ArrayList<>(CATEGORY);
        all.add(Items.STICK);
        // Unfiltered, the tab lists the category items first and the added stick last.
        assertEquals(all, items());
        // the panel, one button with the category icon, 5 placeholders and the hovered placeholder's tooltip
        List<String> drawn = draw(l - 20, t + 41);
        String atlas = "BLIT kaleidoscope_cavescookery:textures/gui/creative_sidebar.png ";
        // The panel starts 40 left of the screen and 2 below its top; the 5 placeholders are drawn
        // 25 left of it.
        assertTrue(drawn.contains(atlas + (l - 40) + "," + (t + 2)));
        assertEquals(5, drawn.stream().filter(s -> s.startsWith(atlas + (l - 25))).count());
        assertTrue(drawn.contains("ITEM 1 dinosaur_steak " + (l - 28) + "," + (t + 13)));
        assertTrue(drawn.contains("TOOLTIP To be continued... " + (l - 20) + "," + (t + 41)));
        // JEI is kept out of the whole 40×140 panel.
        assertEquals(List.of(List.of(l - 40, t + 2, 40, 140)), jeiAreas());
    }

    @Test
    void categoryFiltersAndBackPanelIsInsideOtherTabHides() {
        open();
        // The button at t+21 filters the tab to the category; clicking it again restores the full
        // list, one item longer because of the stick.
        mouse(l - 20, t + 21, 1);
        assertEquals(CATEGORY, items());
        assertTrue(draw(0, 0).contains("BLIT kaleidoscope_cavescookery:textures/gui/creative_sidebar.png " + (l - 35) + "," + (t + 13)));
        mouse(l - 20, t + 21, 1);
        assertEquals(CATEGORY.size() + 1, items().size());
        // a blank spot of the panel takes the click; a release there is inside the screen
        mouse(l - 20, t + 100, 1);
        mouse(l - 20, t + 100, 0);
        // Pressing and releasing on an empty part of the panel neither filters nor counts as a
        // click outside the screen.
        assertFalse(screen.hasClickedOutside);
        assertEquals(CATEGORY.size() + 1, items().size());

        CreativeModeInventoryScreen.selectedTab = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.BUILDING_BLOCKS);
        // Resizing rebuilds the screen for the building blocks tab, where the sidebar draws
        // nothing, reports no JEI area and lets a click at the button spot count as outside.
        screen.resize(MC, 427, 240);
        assertEquals(List.of(), items());
        assertTrue(draw(l - 20, t + 41).stream().noneMatch(s -> s.contains("sidebar") || s.startsWith("ITEM") || s.startsWith("TOOLTIP")));
        assertEquals(List.of(), jeiAreas());
        mouse(l - 20, t + 21, 1);
        mouse(l - 20, t + 21, 0);
        assertTrue(screen.hasClickedOutside);
        assertEquals(List.of(), items());
    }
}
