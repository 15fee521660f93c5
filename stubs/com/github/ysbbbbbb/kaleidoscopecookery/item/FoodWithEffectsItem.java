// Stand-in for KC's FoodWithEffectsItem.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import net.minecraft.world.food.*;
import net.minecraft.world.item.*;

public class FoodWithEffectsItem extends Item {
    public FoodWithEffectsItem(FoodProperties food) { super(new Item.Properties().food(food)); }
}
