// Stand-in for Alex's Caves' ExtinctionSpearEntity.
package com.github.alexmodguy.alexscaves.server.entity.item;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;

public class ExtinctionSpearEntity extends Projectile {
    public ExtinctionSpearEntity(EntityType<? extends ExtinctionSpearEntity> type, Level level) { super(type, level); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
}
