// Stand-in for Minecraft's BakedModel: only what the mod calls (no quads; the stand-in knows which model it is).
package net.minecraft.client.resources.model;

public interface BakedModel {
}
