// Stand-in for Minecraft's ServerEntity: the server's tracker entry of an entity, only what the mod calls.
package net.minecraft.server.level;
public class ServerEntity { }
