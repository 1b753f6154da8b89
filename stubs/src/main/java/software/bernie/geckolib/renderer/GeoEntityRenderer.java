// Stand-in of the host (GeckoLib): renders an animated entity from its GeckoLib model files.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.standin.ClientResources;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Vec3 motion = entity.getDeltaMovement();
        float limbSwingAmount = Math.min(1f, (float) Math.sqrt(motion.x * motion.x + motion.z * motion.z) * 4f);
        AnimationState<T> state = new AnimationState<>(entity, 0f, limbSwingAmount, partialTick, limbSwingAmount > 0.15f);
        ResourceLocation texture = getTextureLocation(entity);
        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180f - entityYaw)));
        renderGeo(model, entity, entity.getId(), state, texture, RenderType.entityCutoutNoCull(texture), poseStack, bufferSource);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * This stub reads and parses the model and animation JSON again on every call, where GeckoLib
     * bakes them once into its cache on resource reload, and it only checks that each queued
     * animation name exists instead of playing it.
     */
    static <T extends GeoAnimatable> void renderGeo(GeoModel<T> model, T animatable, long instanceId, AnimationState<T> state,
                                                    ResourceLocation texture, RenderType renderType, PoseStack poseStack,
                                                    MultiBufferSource bufferSource) {
        ResourceLocation modelFile = model.getModelResource(animatable);
        JsonElement geometry = ClientResources.readJson(modelFile);
        JsonObject animations = ClientResources.readJson(model.getAnimationResource(animatable)).getAsJsonObject().getAsJsonObject("animations");
        ClientResources.require(texture);
        model.handleAnimations(animatable, instanceId, state);
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            RawAnimation animation = controller.getCurrentRawAnimation();
            for (RawAnimation.Stage stage : animation == null ? List.<RawAnimation.Stage>of() : animation.getAnimationStages()) {
                if (!animations.has(stage.animationName())) {
                    throw new IllegalStateException("No animation " + stage.animationName() + " in " + model.getAnimationResource(animatable));
                }
            }
        }
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        Matrix4f pose = poseStack.last().pose();
        // Each cube becomes eight bare corner vertices with colour alone, with no pivot, rotation,
        // UV, normal, light or overlay, whereas GeckoLib draws textured, lit quads for each face
        // with bone transforms and keyframe poses applied.
        for (JsonElement cube : cubes(geometry, modelFile)) {
            JsonObject c = cube.getAsJsonObject();
            JsonArray origin = c.getAsJsonArray("origin");
            JsonArray size = c.getAsJsonArray("size");
            float x0 = origin.get(0).getAsFloat() / 16f, y0 = origin.get(1).getAsFloat() / 16f, z0 = origin.get(2).getAsFloat() / 16f;
            float x1 = x0 + size.get(0).getAsFloat() / 16f, y1 = y0 + size.get(1).getAsFloat() / 16f, z1 = z0 + size.get(2).getAsFloat() / 16f;
            for (int corner = 0; corner < 8; corner++) {
                buffer.addVertex(pose, (corner & 1) == 0 ? x0 : x1, (corner & 2) == 0 ? y0 : y1, (corner & 4) == 0 ? z0 : z1).setColor(-1);
            }
        }
    }

    private static JsonArray cubes(JsonElement geometry, ResourceLocation modelFile) {
        JsonArray all = new JsonArray();
        if (!geometry.isJsonObject() || !geometry.getAsJsonObject().has("minecraft:geometry")) {
            throw new IllegalStateException("Not a GeckoLib geo model: " + modelFile);
        }
        for (JsonElement geo : geometry.getAsJsonObject().getAsJsonArray("minecraft:geometry")) {
            JsonArray bones = geo.getAsJsonObject().getAsJsonArray("bones");
            if (bones == null) {
                continue;
            }
            for (JsonElement bone : bones) {
                JsonArray boneCubes = bone.getAsJsonObject().getAsJsonArray("cubes");
                if (boneCubes != null) {
                    all.addAll(boneCubes);
                }
            }
        }
        return all;
    }
}
