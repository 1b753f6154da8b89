// Stand-in of the host (blaze3d): receives the vertices of what is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int color);

    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f pos = pose.transformPosition(x, y, z, new Vector3f());
        return addVertex(pos.x(), pos.y(), pos.z());
    }
}
