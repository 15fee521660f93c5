// Stand-in for Minecraft's RenderType: only what the mod calls (a named render type, one per name and texture; no shaders).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
    private final String name;

    protected RenderType(String name) { this.name = name; }

    private static RenderType of(String name, ResourceLocation texture) { return TYPES.computeIfAbsent(name + "[" + texture + "]", RenderType::new); }

    public static RenderType entityCutout(ResourceLocation location) { return of("entity_cutout", location); }
    public static RenderType entityTranslucent(ResourceLocation location) { return of("entity_translucent", location); }
    public static RenderType entityTranslucentCull(ResourceLocation location) { return of("entity_translucent_cull", location); }

    @Override
    public String toString() { return name; }
}
