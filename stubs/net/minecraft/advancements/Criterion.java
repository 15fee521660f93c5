// Stand-in for Minecraft's Criterion: a trigger instance (recipe unlocks are not written).
package net.minecraft.advancements;
public record Criterion<T>(T triggerInstance) { }
