/*
 * Adds mod-specific explanatory lines to item tooltips on the client, listening on the game event
 * bus rather than the mod bus. The if-else chain adds at most one entry per stack, and each entry
 * is inserted just below the item name. For the two bone cleavers, the kitchen knife tooltip line
 * is removed first, and then the cleaver's own line is added.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery", value = Dist.CLIENT)
public final class ModItemTooltipEvents {
    /**
     * The key is compared exactly against the translation key of each tooltip line, so it must
     * match the kitchen knife tooltip key character for character.
     */
    private static final String KITCHEN_KNIFE_TOOLTIP_KEY = "tooltip.kaleidoscope_cookery.kitchen_knife";

    private ModItemTooltipEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();
        if (stack.is(ModItems.FLYTRAP_SECRETION.get())) {
            add(tooltip, ModLang.FLYTRAP_SECRETION_TOOLTIP);
        } else if (stack.is(ModItems.CYCAD_MEAT_TENDERIZER.get())) {
            add(tooltip, ModLang.CYCAD_MEAT_TENDERIZER_TOOLTIP);
        } else if (stack.is(ModItems.LIMESTONE_BONE_CLEAVER.get()) || stack.is(ModItems.EXTINCTION_BONE_CLEAVER.get())) {
            // Bone cleavers replace the inherited kitchen knife tooltip with their own
            removeKitchenKnifeTooltip(tooltip);
            add(tooltip, ModLang.BONE_CLEAVER_TOOLTIP);
        } else if (stack.is(ModBlocks.PEWEN_CHOPPING_BOARD.asItem())) {
            add(tooltip, ModLang.PEWEN_CHOPPING_BOARD_TOOLTIP);
        } else if (stack.is(ModItems.ANCIENT_FERN_SPORE.get())) {
            add(tooltip, ModLang.ANCIENT_FERN_SPORE_TOOLTIP);
        } else if (stack.is(ModBlocks.RAW_GROTTOCERATOPS.asItem())) {
            add(tooltip, ModLang.RAW_GROTTOCERATOPS_TOOLTIP);
        } else if (stack.is(ModBlocks.STUFFED_GROTTOCERATOPS.asItem())) {
            add(tooltip, ModLang.STUFFED_GROTTOCERATOPS_TOOLTIP);
        }
    }

    private static void add(List<Component> tooltip, ModLang entry) {
        // Insert right below the item name line
        int insertionIndex = Math.min(1, tooltip.size());
        tooltip.add(insertionIndex, entry.component().withStyle(ChatFormatting.GRAY));
    }

    private static void removeKitchenKnifeTooltip(List<Component> tooltip) {
        // Removes every line whose own contents use the knife key, at any position. Only each
        // line's top-level contents are checked, not its siblings. This runs before add, so the
        // insertion index is computed on the shortened list.
        tooltip.removeIf(component -> {
            ComponentContents contents = component.getContents();
            return contents instanceof TranslatableContents translatableContents
                    && KITCHEN_KNIFE_TOOLTIP_KEY.equals(translatableContents.getKey());
        });
    }
}
