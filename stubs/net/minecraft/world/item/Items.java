// Stand-in for Minecraft's Items: the vanilla items the mod, the stand-ins and the stand-in data name, registered eagerly.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Air, the glass bottle and the creeper head are plain items here, unlike the game's AirItem,
     * water-filling BottleItem and block-placing head.
     */
    public static final Item AIR = item("air"), PUMPKIN = block(Blocks.PUMPKIN),
            WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.WHEAT, new Item.Properties())),
            POTATO = register("potato", new ItemNameBlockItem(Blocks.POTATOES, new Item.Properties().food(Foods.POTATO))),
            STICK = item("stick"), BOWL = item("bowl"), GLASS_BOTTLE = item("glass_bottle"), PAPER = item("paper"), CHARCOAL = item("charcoal"),
            BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties())),
            BEEF = food("beef", Foods.BEEF), COOKED_BEEF = food("cooked_beef", Foods.COOKED_BEEF), PORKCHOP = food("porkchop", Foods.PORKCHOP),
            COOKED_PORKCHOP = food("cooked_porkchop", Foods.COOKED_PORKCHOP), CHICKEN = food("chicken", Foods.CHICKEN),
            COOKED_CHICKEN = food("cooked_chicken", Foods.COOKED_CHICKEN), PUMPKIN_PIE = food("pumpkin_pie", Foods.PUMPKIN_PIE),
            SHEARS = register("shears", new Item(new Item.Properties().durability(238))), CREEPER_HEAD = item("creeper_head"),
            SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));

    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item food(String name, FoodProperties food) { return register(name, new Item(new Item.Properties().food(food))); }
    private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties())); }
    private static Item register(String name, Item item) {
        if (item instanceof BlockItem blockItem) Item.BY_BLOCK.put(blockItem.getBlock(), item);
        return Registry.register(BuiltInRegistries.ITEM, name, item);
    }
}
