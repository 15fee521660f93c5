// Stand-in for Alex's Caves' DinosaurEntity.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class DinosaurEntity extends TamableAnimal {
    protected DinosaurEntity(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
}
