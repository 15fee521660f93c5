// Stand-in for KC's AdvanceBlockMatchTool loot condition.
package com.github.ysbbbbbb.kaleidoscopecookery.loot;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.advancements.critereon.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.neoforged.neoforge.registries.*;

public record AdvanceBlockMatchTool(EquipmentSlot slot, Optional<ItemPredicate> predicate) implements LootItemCondition {
    public static final MapCodec<AdvanceBlockMatchTool> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            EquipmentSlot.CODEC.fieldOf("slot").forGetter(AdvanceBlockMatchTool::slot),
            ItemPredicate.CODEC.optionalFieldOf("predicate").forGetter(AdvanceBlockMatchTool::predicate)).apply(i, AdvanceBlockMatchTool::new));
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITIONS = DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, KaleidoscopeCookery.MOD_ID);
    public static final DeferredHolder<LootItemConditionType, LootItemConditionType> TYPE = LOOT_CONDITIONS.register("advance_block_match_tool", () -> new LootItemConditionType(CODEC));

    public static LootItemCondition.Builder toolMatches(EquipmentSlot slot, ItemPredicate predicate) {
        return () -> new AdvanceBlockMatchTool(slot, Optional.of(predicate));
    }

    public LootItemConditionType getType() { return TYPE.get(); }

    public boolean test(LootContext context) {
        return context.getParamOrNull(LootContextParams.THIS_ENTITY) instanceof LivingEntity living
                && predicate.map(p -> p.test(living.getItemBySlot(slot))).orElse(true);
    }
}
