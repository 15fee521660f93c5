// Stand-in for Minecraft's LootContextParamSet: only its id (the stand-in does not validate parameters).
package net.minecraft.world.level.storage.loot.parameters;
public record LootContextParamSet(String id) { }
