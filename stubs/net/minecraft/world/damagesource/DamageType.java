// Stand-in for Minecraft's DamageType: the message id and the food exhaustion of a kind of damage.
package net.minecraft.world.damagesource;
public record DamageType(String msgId, float exhaustion) { }
