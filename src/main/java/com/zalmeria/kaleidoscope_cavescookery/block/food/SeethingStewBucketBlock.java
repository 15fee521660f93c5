package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.zalmeria.kaleidoscope_cavescookery.init.ModFoods;

import net.minecraft.world.level.block.Block;

/**
 * Seething Stew Bucket: a three-bite stew in a pewen bucket.
 */
public final class SeethingStewBucketBlock extends ModFoodBiteBlock {

    public SeethingStewBucketBlock() {
        super(ModFoods.SEETHING_STEW_BUCKET_BITE, 3, null);
        this.setAABB(Block.box(3, 0, 3, 13, 10, 13));
    }
}
