package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.zalmeria.kaleidoscope_cavescookery.init.ModFoods;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Seething Stew Bucket: a three-bite stew in a pewen bucket that keeps bubbling while any is left.
 */
public final class SeethingStewBucketBlock extends ModFoodBiteBlock {

    public SeethingStewBucketBlock() {
        super(ModFoods.SEETHING_STEW_BUCKET_BITE, 3, null);
        this.setAABB(Block.box(3, 0, 3, 13, 10, 13));
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.animateTick(state, level, pos, random);
        if (state.getValue(getBites()) < getMaxBites() && random.nextInt(4) == 0) {
            level.addParticle(ParticleTypes.BUBBLE_POP,
                    pos.getX() + 0.35D + random.nextDouble() * 0.3D,
                    pos.getY() + 0.65D,
                    pos.getZ() + 0.35D + random.nextDouble() * 0.3D,
                    0.0D, 0.02D, 0.0D);
        }
    }
}
