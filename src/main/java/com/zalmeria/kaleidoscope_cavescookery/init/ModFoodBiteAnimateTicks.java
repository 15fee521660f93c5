package com.zalmeria.kaleidoscope_cavescookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;

/**
 * Client animate ticks of the mod's food bite blocks.
 */
public final class ModFoodBiteAnimateTicks {
    /**
     * Ambersol BBQ: sunlight sparkles rise from the dish while any is left.
     */
    public static final FoodBiteAnimateTicks.AnimateTick AMBERSOL_BBQ = (state, level, pos, random) -> {
        if (random.nextInt(3) != 0 || state.getBlock() instanceof FoodBiteBlock food
                && state.getValue(food.getBites()) >= food.getMaxBites()) {
            return;
        }
        level.addParticle(ModParticles.SUNLIGHT_SHINY.get(),
                pos.getX() + 0.2D + random.nextDouble() * 0.6D,
                pos.getY() + 0.15D,
                pos.getZ() + 0.2D + random.nextDouble() * 0.6D,
                0.0D, 0.02D + random.nextDouble() * 0.02D, 0.0D);
    };

    private ModFoodBiteAnimateTicks() {
    }
}
