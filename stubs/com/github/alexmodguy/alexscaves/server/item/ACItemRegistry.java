// Stand-in for Alex's Caves' ACItemRegistry.
package com.github.alexmodguy.alexscaves.server.item;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.registries.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class ACItemRegistry {
    public static final DeferredRegister<Item> DEF_REG = DeferredRegister.create(Registries.ITEM, AlexsCaves.MODID);
    public static final DeferredHolder<Item, Item> AMBER_CURIOSITY = item("amber_curiosity", new Item.Properties()),
            HEAVY_BONE = item("heavy_bone", new Item.Properties()), PEWEN_SAP = item("pewen_sap", new Item.Properties()),
            TECTONIC_SHARD = item("tectonic_shard", new Item.Properties()), TOUGH_HIDE = item("tough_hide", new Item.Properties()),
            PRIMORDIAL_HELMET = item("primordial_helmet", new Item.Properties().stacksTo(1)), PINE_NUTS = food("pine_nuts", 2, 0.2F),
            TRILOCARIS_TAIL = food("trilocaris_tail", 2, 0.2F), COOKED_TRILOCARIS_TAIL = food("cooked_trilocaris_tail", 5, 0.6F),
            DINOSAUR_NUGGET = food("dinosaur_nugget", 3, 0.4F);

    private static DeferredHolder<Item, Item> item(String name, Item.Properties properties) { return DEF_REG.register(name, () -> new Item(properties)); }

    private static DeferredHolder<Item, Item> food(String name, int nutrition, float saturation) {
        return item(name, new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build()));
    }
}
