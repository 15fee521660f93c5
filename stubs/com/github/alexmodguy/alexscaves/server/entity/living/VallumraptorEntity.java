// Stand-in for Alex's Caves' VallumraptorEntity.
package com.github.alexmodguy.alexscaves.server.entity.living;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class VallumraptorEntity extends DinosaurEntity {
    public VallumraptorEntity(EntityType<? extends DinosaurEntity> type, Level level) { super(type, level); }

    protected Map<Holder<Attribute>, Double> defaultAttributeValues() {
        Map<Holder<Attribute>, Double> values = super.defaultAttributeValues();
        values.put(Attributes.MAX_HEALTH, 20.0);
        values.put(Attributes.ATTACK_DAMAGE, 4.0);
        return values;
    }
}
