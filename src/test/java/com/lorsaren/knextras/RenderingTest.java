/*
 * Loads a client game, spawns each entity type on the server, lets a tick pass so the client
 * receives it, then draws the client's copy with its registered renderer into a buffer source
 * whose pending vertices are inspected. The colour test draws each entity once as spawned and once
 * after the player dyes it red, and compares the two textures. The golf ball test compares
 * vertices at partial ticks 0 and 1, before and after a hit.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.lorsaren.knextras.entity.KNEntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** Job 22: each entity the server holds is drawn on the client by its renderer, with its colour variant's texture; the ball rolls. */
class RenderingTest {
    static final ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);

    /** The client's copy of the server's entity, drawn by its registered renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static MultiBufferSource.BufferSource render(Entity entity, float partialTick) {
        // The client copy shares the server entity's id and exists only once a tick has synced it.
        Entity copy = game.client().level().getEntity(entity.getId());
        // Raw types let one renderer variable draw any entity type; a fresh renderer is created
        // from the registered provider on each call.
        EntityRenderer renderer = game.client().renderers().getEntityRenderers().get(entity.getType()).create(new EntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        // 0xF000F0 is the packed full block and sky light value.
        renderer.render(copy, 0.0F, partialTick, poseStack, buffers, 0xF000F0);
        // The renderer leaves the caller's pose stack as it was given.
        assertEquals(new Matrix4f(), poseStack.last().pose());
        // Only the first pending render type is checked: its texture must be the one the renderer
        // reports for the entity.
        RenderType type = buffers.getPending().keySet().iterator().next();
        assertEquals(renderer.getTextureLocation(copy), type.texture());
        assertFalse(buffers.getPending().get(type).isEmpty(), copy.toString());
        return buffers;
    }

    @Test
    void everyEntityTypeRendersThroughItsRendererInItsColour() {
        var player = game.player();
        int x = 0;
        for (EntityType<?> type : game.client().renderers().getEntityRenderers().keySet()) {
            if (type == KNEntityTypes.PUMPKIN_BALL.get()) {
                continue; // drawn by nothing but its trail
            }
            Entity entity = type.create(game.level());
            // Each entity is placed 10 blocks further along x than the one before.
            entity.moveTo(x += 10, 0, 0, 0, 0);
            game.level().addFreshEntity(entity);
            // One tick sends the new entity to the client before it is drawn.
            game.tick(1);
            List<ResourceLocation> textures = new ArrayList<>();
            for (int variant = 0; variant < 2; variant++) {
                textures.add(render(entity, 0).getPending().keySet().iterator().next().texture());
                // The second variant: the player dyes the entity red.
                player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.RED_DYE));
                player.interactOn(entity, InteractionHand.MAIN_HAND);
                game.tick(1);
            }
            // BIGPUMPKIN is exempt: its texture need not change when dyed.
            if (!type.equals(KNEntityTypes.BIGPUMPKIN.get())) {
                assertNotEquals(textures.get(0), textures.get(1), entity.toString());
            }
        }
    }

    @Test
    void aGolfBallHitOnTheServerRollsOnTheClient() {
        // A stone row at y -1 from z -2 to 30 gives the ball ground to rest and roll on; flag 2
        // sends each change to clients.
        for (int z = -2; z <= 30; z++) {
            game.level().setBlock(new BlockPos(500, -1, z), Blocks.STONE.defaultBlockState(), 2);
        }
        Entity ball = KNEntityTypes.GOLFBALL.get().create(game.level());
        ball.moveTo(500.5, 0, 2.5, 0, 0);
        game.level().addFreshEntity(ball);
        game.tick(2);
        Map<RenderType, List<MultiBufferSource.BufferSource.Vertex>> resting = render(ball, 0).getPending();
        // At rest the drawn vertices are the same at partial tick 0 and 1.
        assertEquals(resting, render(ball, 1).getPending());
        game.player().moveTo(500.5, 0, 0.5, 0, 0);
        // The player stands behind the ball on z and hits it; two ticks later the vertices differ
        // between partial ticks, showing movement between frames.
        game.player().attack(ball);
        game.tick(2);
        assertNotEquals(render(ball, 0).getPending(), render(ball, 1).getPending());
    }
}
