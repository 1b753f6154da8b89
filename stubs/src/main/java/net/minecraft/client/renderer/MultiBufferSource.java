// Stand-in of the host (Minecraft): hands out vertex buffers per render type; the buffer source records them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public record Vertex(float x, float y, float z, int color) {}

        private final Map<RenderType, List<Vertex>> pending = new LinkedHashMap<>();
        private final Map<RenderType, List<Vertex>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            List<Vertex> vertices = pending.computeIfAbsent(renderType, t -> new ArrayList<>());
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(float x, float y, float z) {
                    vertices.add(new Vertex(x, y, z, -1));
                    return this;
                }

                @Override
                public VertexConsumer setColor(int color) {
                    int last = vertices.size() - 1;
                    if (last < 0) {
                        throw new IllegalStateException("setColor before addVertex");
                    }
                    Vertex v = vertices.get(last);
                    vertices.set(last, new Vertex(v.x(), v.y(), v.z(), color));
                    return this;
                }
            };
        }

        public void endBatch() {
            // Nothing is drawn: each type's pending vertices are appended to drawn, which keeps
            // growing over calls, and pending is then emptied.
            pending.forEach((type, vertices) -> drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(vertices));
            pending.clear();
        }

        public Map<RenderType, List<Vertex>> getPending() {
            return Collections.unmodifiableMap(pending);
        }

        public Map<RenderType, List<Vertex>> getDrawn() {
            return Collections.unmodifiableMap(drawn);
        }
    }
}
