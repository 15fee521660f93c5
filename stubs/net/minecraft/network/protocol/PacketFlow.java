// Stand-in for Minecraft's PacketFlow: only what the mod calls.
package net.minecraft.network.protocol;
public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
