// Stand-in for Minecraft's Packet: only what the mod calls (the stand-in sends no packets over a wire).
package net.minecraft.network.protocol;
public interface Packet<T> {}
