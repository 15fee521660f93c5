// Stand-in for Minecraft's TextureSheetParticle (with SingleQuadParticle's part): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public float getQuadSize(float scaleFactor) { return quadSize; }

    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }

    @Override
    public String toString() { return super.toString() + " " + sprite; }
}
