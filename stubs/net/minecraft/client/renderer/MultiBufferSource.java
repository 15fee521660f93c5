// Stand-in for Minecraft's MultiBufferSource: only what the mod calls. The BufferSource records every vertex it is given.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    /**
     * The given buffer is ignored. The returned source keeps every vertex in a list and never
     * draws.
     */
    static BufferSource immediate(ByteBufferBuilder buffer) { return new BufferSource(); }

    VertexConsumer getBuffer(RenderType renderType);

    final class Vertex {
        public RenderType renderType;
        public float x, y, z, u, v, normalX, normalY, normalZ;
        public int red = 255, green = 255, blue = 255, alpha = 255, overlay, light;
    }

    class BufferSource implements MultiBufferSource {
        private final List<Vertex> vertices = new ArrayList<>();

        public List<Vertex> vertices() { return vertices; }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return new VertexConsumer() {
                private Vertex last;

                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    vertices.add(last = new Vertex());
                    last.renderType = renderType;
                    last.x = x;
                    last.y = y;
                    last.z = z;
                    return this;
                }

                @Override
                public VertexConsumer setColor(int red, int green, int blue, int alpha) {
                    last.red = red;
                    last.green = green;
                    last.blue = blue;
                    last.alpha = alpha;
                    return this;
                }

                @Override
                public VertexConsumer setUv(float u, float v) {
                    last.u = u;
                    last.v = v;
                    return this;
                }

                @Override
                public VertexConsumer setUv1(int u, int v) {
                    last.overlay = u | v << 16;
                    return this;
                }

                @Override
                public VertexConsumer setUv2(int u, int v) {
                    last.light = u | v << 16;
                    return this;
                }

                @Override
                public VertexConsumer setNormal(float normalX, float normalY, float normalZ) {
                    last.normalX = normalX;
                    last.normalY = normalY;
                    last.normalZ = normalZ;
                    return this;
                }
            };
        }
    }
}
