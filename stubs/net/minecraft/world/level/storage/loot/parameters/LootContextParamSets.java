// Stand-in for Minecraft's LootContextParamSets: the parameter sets the stand-in's loot uses.
package net.minecraft.world.level.storage.loot.parameters;
public class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet("minecraft:empty");
    public static final LootContextParamSet BLOCK = new LootContextParamSet("minecraft:block");
    public static final LootContextParamSet ALL_PARAMS = new LootContextParamSet("minecraft:generic");
}
