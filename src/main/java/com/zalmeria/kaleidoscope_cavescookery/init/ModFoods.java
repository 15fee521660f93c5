/*
 * Defines the hunger, saturation and eat-effect settings for this mod's foods as FoodProperties,
 * mostly as static constants built once when the class is initialized. Every entry starts from the
 * food helper, which sets nutrition and the saturation modifier. Volcanic entries also pass
 * through withMinuteWarmth, which puts a one-minute Warmth effect first in their effect list.
 * Dishes come in bite/item pairs that share the same effects but restore different amounts of
 * hunger. Some entries set an item that is left behind after eating. grottoceratopsHam is the only
 * entry built by a method, so it makes a new FoodProperties and looks up its leftover item on each
 * call.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Items;

/**
 * Food property constants for dishes and basic ingredients.
 * <p>
 * 菜肴与基础食材的食物属性常量。
 */
public final class ModFoods {
    // ---- Volcanic ----
    public static final FoodProperties VOLCANO_GRILLED_STEAK = withMinuteWarmth(food(8, 0.8f)).build();
    /**
     * Same values as the steak above: withMinuteWarmth takes the half-built builder from food,
     * adds Warmth, and hands back that same builder for build. Dropping the wrapper removes the
     * Warmth effect and leaves nutrition and saturation unchanged.
     */
    public static final FoodProperties VOLCANO_GRILLED_PORK_CHOP = withMinuteWarmth(food(8, 0.8f)).build();
    /**
     * Vanilla saturation is nutrition × modifier × 2, so 10 and 0.8 restore 16 saturation points.
     * The steak and pork chop above give 12.8 from 8 and 0.8.
     */
    public static final FoodProperties VOLCANIC_LAVA_CHICKEN = withMinuteWarmth(food(10, 0.8f)).build();
    /**
     * The two 6/0.7 volcanic entries here and on the next line sit below the 8 to 10 nutrition of
     * the larger volcanic meats.
     */
    public static final FoodProperties VOLCANIC_GRILLED_TRILOCARIS_MEAT = withMinuteWarmth(food(6, 0.7f)).build();
    public static final FoodProperties VOLCANIC_GRILLED_CATERPILLAR = withMinuteWarmth(food(6, 0.7f)).build();
    /**
     * Because withMinuteWarmth returns the builder it was given, the chain can continue with
     * usingConvertsTo, which gives the eater a stick once the food is eaten.
     */
    public static final FoodProperties VOLCANIC_KEBAB = withMinuteWarmth(food(8, 0.8f))
            .usingConvertsTo(Items.STICK)
            .build();
    /**
     * Follows the same pattern, with 9 nutrition placed between the 8 of the steak and the 10 of
     * the lava chicken.
     */
    public static final FoodProperties VOLCANIC_GRILLED_DINOSAUR_STEAK = withMinuteWarmth(food(9, 0.8f)).build();

    // ---- Primordial ----
    public static final FoodProperties DARK_GRILL = food(1, 0.1f).build();
    /**
     * The raw kebab also leaves a stick, as the volcanic kebab does, but it has no Warmth effect
     * and restores much less (4 nutrition, 0.3 modifier, 2.4 saturation).
     */
    public static final FoodProperties RAW_PRIMORDIAL_KEBAB = food(4, 0.3f)
            .usingConvertsTo(Items.STICK)
            .build();
    /**
     * Primordial entries are plain builders with no effects, and nothing is left behind except
     * where usingConvertsTo is called.
     */
    public static final FoodProperties PRIMORDIAL_DUMPLING = food(6, 0.6f).build();
    public static final FoodProperties RAW_TRILOCARIS_MEAT = food(2, 0.3f).build();
    /**
     * Cooking raises the trilocaris meat from 2/0.3 (1.2 saturation) to 5/0.6 (6 saturation).
     */
    public static final FoodProperties TRILOCARIS_MEAT = food(5, 0.6f).build();
    public static final FoodProperties ATAVISM_CATERPILLAR = food(2, 0.3f).build();
    /**
     * The bowl is handed back after eating through usingConvertsTo. Without that call, the bowl
     * the dish was served in would be used up along with the food.
     */
    public static final FoodProperties PINE_NUT_RICE = food(6, 0.6f)
            .usingConvertsTo(Items.BOWL)
            .build();

    // ---- Dinosaur ----
    public static final FoodProperties RAW_DINOSAUR_STEAK = food(3, 0.3f).build();
    /**
     * The raw steak is 3/0.3 and the cooked one is 7/0.7, which restores 9.8 saturation.
     */
    public static final FoodProperties DINOSAUR_STEAK = food(7, 0.7f).build();
    /**
     * The meatball matches the raw steak's 3/0.3 exactly.
     */
    public static final FoodProperties DINOSAUR_MEATBALL = food(3, 0.3f).build();

    // ---- Food item properties (effects applied on eat) ----

    /// 亚特拉蒂坦茶叶蛋
    /// Atlatitan Tea Egg (bite / item)
    public static final FoodProperties ATLATITAN_TEA_EGG_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VITALITY, 1800), 1f)
            .build();
    /**
     * The item variant has the same two effects as its bite above but 8 nutrition instead of 2.
     * The unqualified ModEffects is this mod's own class in the same package. The Kaleidoscope
     * Cookery class is written in full because both classes share the simple name. Durations are
     * in ticks at 20 per second, so 6000 is five minutes and 1800 is ninety seconds. A chance of
     * 1f means the effect is applied on every eat.
     */
    public static final FoodProperties ATLATITAN_TEA_EGG_ITEM = food(8, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VITALITY, 1800), 1f)
            .build();

    /// 火山龙馅饼
    /// Volcanic Pie (bite / item)
    public static final FoodProperties VOLCANIC_PIE_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 12000), 1f)
            .build();
    /**
     * Lasts 12000 ticks (ten minutes), matching the bite variant. Each supplier builds a new
     * MobEffectInstance whenever it is called, so eaters never share one instance.
     */
    public static final FoodProperties VOLCANIC_PIE_ITEM = food(8, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 12000), 1f)
            .build();

    /// 星甘草龙王烧卖
    /// Star Har Gow King (bite / item)
    public static final FoodProperties STAR_HAR_GOW_KING_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 6000), 1f)
            .build();
    /**
     * This item variant restores only 6 nutrition, unlike the 8 of the items above, and keeps the
     * same five-minute Well Fed effect as its bite.
     */
    public static final FoodProperties STAR_HAR_GOW_KING_ITEM = food(6, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 6000), 1f)
            .build();

    /// 番茄怡神沙拉
    /// Tomato Serene Salad (bite / item)
    public static final FoodProperties TOMATO_SERENE_SALAD_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VIGOR, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.PRESERVATION, 9600), 1f)
            .build();
    /**
     * Vigor lasts 3600 ticks (three minutes) and Preservation 9600 (eight minutes), with both
     * taken from the Kaleidoscope Cookery effect class.
     */
    public static final FoodProperties TOMATO_SERENE_SALAD_ITEM = food(6, 0.7f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VIGOR, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.PRESERVATION, 9600), 1f)
            .build();

    /// 恐龙骨汤
    /// Dinosaur Bone Soup (bite / item)
    public static final FoodProperties DINOSAUR_BONE_SOUP_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 12000), 1f)
            .build();
    /**
     * The bite and item variants both give Brute Force for 12000 ticks (ten minutes), while
     * differing in nutrition (2 versus 6) and modifier (0.6 versus 0.8).
     */
    public static final FoodProperties DINOSAUR_BONE_SOUP_ITEM = food(6, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 12000), 1f)
            .build();

    /// 琥珀琉璃汁汤
    /// Amber Glass Juice Soup (bite / item)
    public static final FoodProperties AMBER_GLASS_JUICE_SOUP_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VIGOR, 6000), 1f)
            .build();
    /**
     * Pairs a three-minute Brute Force from this mod with a five-minute Vigor from Kaleidoscope
     * Cookery.
     */
    public static final FoodProperties AMBER_GLASS_JUICE_SOUP_ITEM = food(6, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.VIGOR, 6000), 1f)
            .build();

    /// 审判恐龙炖菜
    /// Judgment Dinosaur Stew (bite / item)
    public static final FoodProperties JUDGMENT_DINOSAUR_STEW_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 3600), 1f)
            .build();
    /**
     * Warmth is added directly here with a 3600-tick duration instead of through withMinuteWarmth,
     * so it lasts three minutes rather than one.
     */
    public static final FoodProperties JUDGMENT_DINOSAUR_STEW_ITEM = food(6, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 3600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 3600), 1f)
            .build();

    /// 恐龙肉丸汤
    /// Dinosaur Meatball Soup (bite / item)
    public static final FoodProperties DINOSAUR_MEATBALL_SOUP_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.EARTHSHAKING_ROAR, 2), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.HINDER, 3600), 1f)
            .build();
    /**
     * Earthshaking Roar is given a duration of only 2 ticks, while Hinder lasts 3600 ticks.
     */
    public static final FoodProperties DINOSAUR_MEATBALL_SOUP_ITEM = food(6, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.EARTHSHAKING_ROAR, 2), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.HINDER, 3600), 1f)
            .build();

    /// 怒炖恐龙肉
    /// Seething Stew Bucket (bite / item)
    public static final FoodProperties SEETHING_STEW_BUCKET_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 3600), 1f)
            .build();
    /**
     * Rage comes from Alex's Caves' ACEffectRegistry rather than either ModEffects class. The
     * entry is read when the supplier runs, not when this field is initialized.
     */
    public static final FoodProperties SEETHING_STEW_BUCKET_ITEM = food(9, 0.8f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 3600), 1f)
            .build();

    /// 炖幻龙角蛋白
    /// Stewed Grottoceratops Ribs (bite / item)
    public static final FoodProperties STEWED_GROTTOCERATOPS_RIBS_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(ModEffects.PACK_LEADER, 3600), 1f)
            .build();
    /**
     * Uses the larger 3/0.7 bite and 9/0.8 item pair, as do the other stews and rice below.
     */
    public static final FoodProperties STEWED_GROTTOCERATOPS_RIBS_ITEM = food(9, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.PACK_LEADER, 3600), 1f)
            .build();

    /// 原始蛋炒饭
    /// Primordial Egg Fried Rice (bite / item)
    public static final FoodProperties PRIMORDIAL_EGG_FRIED_RICE_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 1800), 1f)
            .build();
    /**
     * Well Fed lasts only 1800 ticks here, the shortest duration among the dishes that grant it.
     */
    public static final FoodProperties PRIMORDIAL_EGG_FRIED_RICE_ITEM = food(9, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 1800), 1f)
            .build();

    /// 油泼三叶虫
    /// Oil-Splashed Trilocaris (bite / item)
    public static final FoodProperties OIL_SPLASHED_TRILOCARIS_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 3600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.WATER_BREATHING, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .build();
    /**
     * Mixes effects from three sources: Warmth from Kaleidoscope Cookery, vanilla Water Breathing
     * and this mod's Brute Force. They are listed in the order they are added to the builder.
     */
    public static final FoodProperties OIL_SPLASHED_TRILOCARIS_ITEM = food(9, 0.8f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 3600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.WATER_BREATHING, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .build();

    /// 琥珀战斧恐龙肉
    /// Amber Tomahawk Dinosaur Steak (bite / item)
    public static final FoodProperties AMBER_TOMAHAWK_DINOSAUR_STEAK_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(ModEffects.EARTHSHAKING_ROAR, 2), 1f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 9600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .build();
    /**
     * Rage lasts 9600 ticks (eight minutes), the longest Rage among these dishes.
     */
    public static final FoodProperties AMBER_TOMAHAWK_DINOSAUR_STEAK_ITEM = food(9, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.EARTHSHAKING_ROAR, 2), 1f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 9600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .build();

    /// 火山烤肉
    /// Volcanic Kebabs (bite / item)
    public static final FoodProperties VOLCANIC_KEBABS_BITE = withMinuteWarmth(food(2, 0.6f))
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .build();
    /**
     * The one-minute Warmth from withMinuteWarmth comes first in the effect list, ahead of the two
     * effects chained after it.
     */
    public static final FoodProperties VOLCANIC_KEBABS_ITEM = withMinuteWarmth(food(10, 0.8f))
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .build();

    /// 熔岩鸡套餐
    /// Lava Chicken Combo (bite / item)
    public static final FoodProperties LAVA_CHICKEN_COMBO_BITE = withMinuteWarmth(food(2, 0.6f))
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 12000), 1f)
            .build();
    /**
     * The item keeps the helper's Warmth and the same ten-minute Brute Force as its bite.
     */
    public static final FoodProperties LAVA_CHICKEN_COMBO_ITEM = withMinuteWarmth(food(8, 0.8f))
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 12000), 1f)
            .build();

    /// 琥珀日烧孜然
    /// Ambersol BBQ (bite / item)
    public static final FoodProperties AMBERSOL_BBQ_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 6000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 1800), 1f)
            .build();
    /**
     * Warmth is added explicitly for 6000 ticks (five minutes) instead of through the one-minute
     * helper.
     */
    public static final FoodProperties AMBERSOL_BBQ_ITEM = food(8, 0.8f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 6000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 1800), 1f)
            .build();

    /// 法式风格荷包蛋煎恐龙肉
    /// French-Style Runny Egg Fried Dinosaur Steak (bite / item)
    public static final FoodProperties FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600), 1f)
            .build();
    /**
     * Damage Boost is the vanilla strength effect, here given for 3600 ticks alongside Well Fed.
     */
    public static final FoodProperties FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK_ITEM = food(8, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 3600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600), 1f)
            .build();

    /// 火山烤幻龙
    /// Volcanic-Roasted Grottoceratops (bite / item)
    public static final FoodProperties VOLCANIC_ROASTED_GROTTOCERATOPS_BITE = food(2, 0.6f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 9600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 12000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 9600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 6000), 1f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 6000), 1f)
            .build();
    /**
     * Carries the same five effects and durations as its bite and as grottoceratopsHam, with 10
     * nutrition and no leftover item.
     */
    public static final FoodProperties VOLCANIC_ROASTED_GROTTOCERATOPS = food(10, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 9600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 12000), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 9600), 1f)
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 6000), 1f)
            .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 6000), 1f)
            .build();

    /// 火山烤肉拼盘
    /// Volcanic Grilled Meat Platter (bite / item)
    public static final FoodProperties VOLCANIC_GRILLED_MEAT_PLATTER_BITE = withMinuteWarmth(food(3, 0.7f))
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.SATIATED_SHIELD, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .build();
    /**
     * 12 nutrition at 0.8 gives 19.2 saturation, the most of any entry here. The helper's
     * one-minute Warmth is added before the three chained effects.
     */
    public static final FoodProperties VOLCANIC_GRILLED_MEAT_PLATTER_ITEM = withMinuteWarmth(food(12, 0.8f))
            .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.SATIATED_SHIELD, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 3600), 1f)
            .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 6000), 1f)
            .build();

    /// 恐龙公园儿童套餐
    /// Dinosaur Park Kids' Meal (bite / item)
    public static final FoodProperties DINOSAUR_PARK_KIDS_MEAL_BITE = food(3, 0.7f)
            .effect(() -> new MobEffectInstance(ModEffects.PACK_LEADER, 9600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600), 1f)
            .build();
    /**
     * Movement Speed is vanilla, and Pack Leader from this mod lasts 9600 ticks.
     */
    public static final FoodProperties DINOSAUR_PARK_KIDS_MEAL_ITEM = food(10, 0.8f)
            .effect(() -> new MobEffectInstance(ModEffects.PACK_LEADER, 9600), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600), 1f)
            .build();

    // ---- Built on demand ----

    /**
     * Grottoceratops Ham properties (Well Fed + Dragon Soul Possession + Brute Force + Warmth + Rage),
     * leaving a heavy bone after eating.
     * <p>
     * 幻龙火腿的食物属性（饱食 + 龙魂占据 + 蛮力 + 热量 + 暴怒），食用后留下重骨。
     */
    public static FoodProperties grottoceratopsHam() {
        // Builds a new FoodProperties on each call. ACItemRegistry.HEAVY_BONE.get() therefore runs
        // when the method is called, not during class initialization as the static constants'
        // builders do. The effects copy those of the roasted grottoceratops bite, and a heavy bone
        // is left after eating.
        return food(2, 0.6f)
                .effect(() -> new MobEffectInstance(ModEffects.WELL_FED, 9600), 1f)
                .effect(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 12000), 1f)
                .effect(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 9600), 1f)
                .effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 6000), 1f)
                .effect(() -> new MobEffectInstance(ACEffectRegistry.RAGE, 6000), 1f)
                .usingConvertsTo(ACItemRegistry.HEAVY_BONE.get())
                .build();
    }

    // ---- Helpers ----

    private static FoodProperties.Builder food(int nutrition, float saturationModifier) {
        // Every entry starts from a new builder made here, so chained calls on one constant never
        // affect another. Being a static method, it can be used by field initializers written
        // above it, which would not be true of a static field declared later.
        return new FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturationModifier);
    }

    /**
     * Adds a short Warmth 防寒 effect (01:00) for volcanic dishes.
     * <p>
     * 为火山系菜肴附加短暂防寒效果（01:00）。
     */
    private static FoodProperties.Builder withMinuteWarmth(FoodProperties.Builder builder) {
        // 1200 ticks at 20 per second is one minute, as the Javadoc states. It calls effect on the
        // builder it was given and returns that same builder, so the caller can keep chaining
        // before build.
        return builder.effect(() -> new MobEffectInstance(com.github.ysbbbbbb.kaleidoscopecookery.init.ModEffects.WARMTH, 1200), 1f);
    }

    /**
     * The private constructor blocks instances, so the class is only a holder for static constants
     * and helpers.
     */
    private ModFoods() {
    }
}
