/*
 * Boots the game and checks the tooltip lines under each item's name. Each of the mod's items,
 * including the two cleavers, gets one grey translated line. The base mod's iron kitchen knife
 * keeps its own knife line, and a plain stick gets nothing.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ModItemTooltipEventsTest {
    static List<String> lines(ItemLike item) {
        // `skip(1)` drops the item name, so only the added lines remain, each as its component
        // text.
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().skip(1).map(Component::toString).toList();
    }

    static String grey(String key) {
        // The expected text of a grey translatable line with no arguments.
        return "translation{key='tooltip." + key + "', args=[]}[GRAY]";
    }

    @Test
    void greyLineUnderTheNameAndCleaversLoseKnifeLine() {
        Launcher.boot(true);
        // Both cleavers share the `bone_cleaver` key; the key is also the failure message, naming
        // the item that failed.
        Map.of(ModItems.FLYTRAP_SECRETION.get(), "flytrap_secretion", ModItems.CYCAD_MEAT_TENDERIZER.get(), "cycad_meat_tenderizer",
                ModBlocks.PEWEN_CHOPPING_BOARD.asItem(), "pewen_chopping_board", ModItems.ANCIENT_FERN_SPORE.get(), "ancient_fern_spore",
                ModBlocks.RAW_GROTTOCERATOPS.asItem(), "raw_grottoceratops", ModBlocks.STUFFED_GROTTOCERATOPS.asItem(), "stuffed_grottoceratops",
                ModItems.LIMESTONE_BONE_CLEAVER.get(), "bone_cleaver", ModItems.EXTINCTION_BONE_CLEAVER.get(), "bone_cleaver")
                .forEach((item, key) -> assertEquals(List.of(grey("kaleidoscope_cavescookery." + key)), lines(item), key));
        assertEquals(List.of(grey("kaleidoscope_cookery.kitchen_knife")), lines(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.IRON_KITCHEN_KNIFE.get()));
        assertEquals(List.of(), lines(Items.STICK));
    }
}
