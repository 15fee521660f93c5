// Stand-in for Alex's Caves' EntityDropChanceAccessor (put on Mob by a mixin).
package com.github.alexmodguy.alexscaves.server.entity.util;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public interface EntityDropChanceAccessor {
    float ac_getEquipmentDropChance(EquipmentSlot slot);

    void ac_setDropChance(EquipmentSlot slot, float chance);

    void ac_dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit);
}
