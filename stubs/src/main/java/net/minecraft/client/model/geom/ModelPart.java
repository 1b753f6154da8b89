// Stand-in of the host (Minecraft): one posable part of a model.
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;

    public ModelPart() {}
}
