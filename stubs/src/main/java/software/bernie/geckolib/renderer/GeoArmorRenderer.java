// Stand-in of the host (GeckoLib): renders an animated armour piece from its GeckoLib model files.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    @SuppressWarnings("unchecked")
    public void renderArmor(@Nullable Entity wearer, ItemStack stack, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        T item = (T) stack.getItem();
        boolean moving = false;
        if (wearer != null) {
            Vec3 motion = wearer.getDeltaMovement();
            // Moving means horizontal speed times four is above 0.15, whereas GeckoLib's armour
            // renderer passes false.
            moving = Math.sqrt(motion.x * motion.x + motion.z * motion.z) * 4 > 0.15;
        }
        AnimationState<T> state = new AnimationState<>(item, 0f, 0f, 0f, moving);
        ResourceLocation texture = getTextureLocation(item);
        // The instance id is the stack's identity hash, not the id GeckoLib stores on the stack.
        GeoEntityRenderer.renderGeo(model, item, System.identityHashCode(stack), state, texture,
            RenderType.armorCutoutNoCull(texture), poseStack, bufferSource);
    }
}
