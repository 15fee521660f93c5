// Stand-in for KC's ItemUtils.
package com.github.ysbbbbbb.kaleidoscopecookery.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.items.*;

public class ItemUtils {
    public static void getItemToLivingEntity(LivingEntity entity, ItemStack stack) {
        if (entity instanceof Player player) ItemHandlerHelper.giveItemToPlayer(player, stack);
        else Block.popResource(entity.level(), entity.blockPosition(), stack);
    }
}
