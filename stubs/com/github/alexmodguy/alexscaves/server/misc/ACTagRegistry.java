// Stand-in for Alex's Caves' ACTagRegistry.
package com.github.alexmodguy.alexscaves.server.misc;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;

public class ACTagRegistry {
    public static final TagKey<Block> COOKS_MEAT_BLOCKS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("alexscaves", "cooks_meat_blocks"));
    public static final TagKey<EntityType<?>> RESISTS_TREMORSAURUS_ROAR = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("alexscaves", "resists_tremorsaurus_roar"));
}
