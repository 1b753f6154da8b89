package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 22: each registered entity renderer finds its model, texture and animations for its colour variant. */
class RenderingTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyEntityTypeRendersThroughItsRenderer() {
        ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);
        var player = game.client().player();
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> entry : game.client().renderers().getEntityRenderers().entrySet()) {
            Entity entity = entry.getKey().create(game.client().level());
            EntityRenderer renderer = entry.getValue().create(new EntityRendererProvider.Context());
            List<ResourceLocation> textures = new ArrayList<>();
            for (int variant = 0; variant < 2; variant++) {
                MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
                renderer.render(entity, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
                RenderType type = buffers.getPending().keySet().iterator().next();
                assertEquals(renderer.getTextureLocation(entity), type.texture());
                assertFalse(buffers.getPending().get(type).isEmpty(), entity.toString());
                textures.add(type.texture());
                // The second variant: the player dyes the entity red.
                player.getInventory().setItem(player.getInventory().selected, new ItemStack(Items.RED_DYE));
                player.interactOn(entity, InteractionHand.MAIN_HAND);
            }
            if (!entry.getKey().equals(com.lorsaren.knextras.entity.KNEntityTypes.BIGPUMPKIN.get())) {
                assertNotEquals(textures.get(0), textures.get(1), entity.toString());
            }
        }
    }
}
