// Stand-in for KC's TeacupItem.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import com.mojang.datafixers.util.Pair;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class TeacupItem extends BlockItem {
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    public TeacupItem(Block block, List<Pair<Supplier<MobEffectInstance>, Float>> effects) {
        super(block, new Item.Properties().stacksTo(16));
        this.effects = effects;
    }

    public List<Pair<Supplier<MobEffectInstance>, Float>> getEffects() { return effects; }
}
