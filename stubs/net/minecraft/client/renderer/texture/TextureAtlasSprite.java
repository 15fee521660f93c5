// Stand-in for Minecraft's TextureAtlasSprite: only what the stand-in calls (a named sprite; no pixels).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) { }
