// Stand-in for Minecraft's RandomSource: only what the mod calls.
package net.minecraft.util;

import java.util.Random;

/**
 * Only five methods; Minecraft's RandomSource also has nextBoolean, nextGaussian and fork.
 */
public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public long nextLong() { return random.nextLong(); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public void setSeed(long seed) { random.setSeed(seed); }
        };
    }
    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    double nextDouble();
    void setSeed(long seed);
}
