/*
 * Declares one block tag key, fragile_chopping_boards, in the namespace supplied by
 * KaleidoscopeCavesCookery.asResource, so other code can refer to that tag through a single
 * constant.
 */
package com.zalmeria.kaleidoscope_cavescookery.init.tag;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class ModBlockTags {
    public static final TagKey<Block> FRAGILE_CHOPPING_BOARDS = TagKey.create(Registries.BLOCK, KaleidoscopeCavesCookery.asResource("fragile_chopping_boards"));

    private ModBlockTags() {
    }
}
