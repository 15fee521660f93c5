// Stand-in for Minecraft's ParticleEngine: only what the mod and the stand-in call. Keeps the registered providers
// with their sprites (from assets/<ns>/particles/<name>.json when present), creates and ticks particles.
package net.minecraft.client.particle;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    protected ClientLevel level;
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<TextureAtlasSprite>> sprites = new LinkedHashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public void setLevel(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<TextureAtlasSprite> list = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json")) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")
                    .forEach(texture -> list.add(new TextureAtlasSprite(ResourceLocation.parse(texture.getAsString()))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A particle with no json gets one sprite named after the particle itself, where the game
        // reports a missing texture list.
        if (list.isEmpty()) list.add(new TextureAtlasSprite(id));
        sprites.put(id, list);
        providers.put(id, registration.create(random -> list.get(random.nextInt(list.size()))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        List.copyOf(particles).forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> particles() { return particles; }

    public Map<ResourceLocation, ParticleProvider<?>> providers() { return providers; }

    public Map<ResourceLocation, List<TextureAtlasSprite>> sprites() { return sprites; }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
