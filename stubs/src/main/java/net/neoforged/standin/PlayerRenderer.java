// Stand-in machinery (no mod file names it): the client's player renderer, reduced to the worn GeckoLib pieces.
package net.neoforged.standin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class PlayerRenderer {
    private final Map<Item, GeoRenderProvider> providers = new HashMap<>();

    /** As GeckoLib does when the client starts, asks every animated item for its render provider. */
    PlayerRenderer() {
        for (Item item : BuiltInRegistries.ITEM) {
            if (item instanceof GeoItem geoItem) {
                geoItem.createGeoRenderer(provider -> providers.put(item, provider));
            }
        }
    }

    /** Draws each worn piece that has a render provider through the armour renderer it gives. */
    public void render(Player player, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack worn = player.getItemBySlot(slot);
            GeoRenderProvider provider = providers.get(worn.getItem());
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR && provider != null
                    && provider.getGeoArmorRenderer(player, worn, slot, null) instanceof GeoArmorRenderer<?> renderer) {
                renderer.renderArmor(player, worn, poseStack, bufferSource, packedLight);
            }
        }
    }
}
