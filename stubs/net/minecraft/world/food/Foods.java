// Stand-in for Minecraft's Foods: only what the stand-in's items use.
package net.minecraft.world.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Foods {
    public static final FoodProperties BEEF = food(3, 0.3F), COOKED_BEEF = food(8, 0.8F), PORKCHOP = food(3, 0.3F), COOKED_PORKCHOP = food(8, 0.8F),
            COOKED_CHICKEN = food(6, 0.6F), POTATO = food(1, 0.3F), PUMPKIN_PIE = food(8, 0.3F);
    public static final FoodProperties CHICKEN = new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F)
            .effect(() -> new MobEffectInstance(MobEffects.HUNGER, 600, 0), 0.3F).build();

    private static FoodProperties food(int nutrition, float saturation) { return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build(); }
}
