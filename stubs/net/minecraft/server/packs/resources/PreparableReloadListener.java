// Stand-in for Minecraft's PreparableReloadListener: the stand-in reloads synchronously (see ResourceManagerReloadListener).
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
