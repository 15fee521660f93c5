// Stand-in for Minecraft's LootContextParam: a parameter key of a loot context.
package net.minecraft.world.level.storage.loot.parameters;
public class LootContextParam<T> { }
