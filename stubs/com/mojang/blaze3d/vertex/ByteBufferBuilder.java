// Stand-in for Minecraft's ByteBufferBuilder: only what the stand-in's buffer source needs (no native memory).
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
    /**
     * The capacity is ignored and nothing is allocated; the game's builder reserves that much
     * native memory.
     */
    public ByteBufferBuilder(int capacity) { }
}
