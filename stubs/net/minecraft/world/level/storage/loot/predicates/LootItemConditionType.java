// Stand-in for Minecraft's LootItemConditionType: a registered condition codec.
package net.minecraft.world.level.storage.loot.predicates;
import com.mojang.serialization.MapCodec;
public record LootItemConditionType(MapCodec<? extends LootItemCondition> codec) { }
