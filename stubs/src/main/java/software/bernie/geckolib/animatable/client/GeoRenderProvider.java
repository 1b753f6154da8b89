// Stand-in of the host (GeckoLib): gives the renderers of an animated item.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface GeoRenderProvider {
    @Nullable
    default <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                                                                          @Nullable EquipmentSlot equipmentSlot,
                                                                          @Nullable HumanoidModel<T> original) {
        return null;
    }
}
