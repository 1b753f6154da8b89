package com.lorsaren.knextras.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.client.ClubArmPose;
import com.lorsaren.knextras.client.ClubSwingAnimation;
import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.entity.custom.GolfBallEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.Loopback;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 13: the golf club's charged swing, from the attack key to the ball and the other players. */
class ClubTest {
    static final Minecraft mc = Minecraft.getInstance();

    static Vec3 swing(GolfBallEntity ball, int held) {
        ball.setDeltaMovement(Vec3.ZERO);
        mc.options.keyAttack.setDown(true);
        for (int i = 0; i < held; i++) {
            mc.tick();
        }
        mc.options.keyAttack.setDown(false);
        mc.tick();
        return ball.getDeltaMovement();
    }

    /** The HUD ring's vertices drawn this frame. */
    static int ring(ModLoading.Loaded game) {
        LayeredDraw.Layer layer = game.client().guiLayers().getLayers().stream()
                .filter(e -> e.getKey().equals(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_charge_bar")))
                .findFirst().orElseThrow().getValue();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        layer.render(new GuiGraphics(427, 240, buffers), mc.getTimer());
        return buffers.getDrawn().values().stream().mapToInt(List::size).sum();
    }

    /** Where the club is drawn in first person, and the swinger's arms as the other clients pose them. */
    static List<Object> views(ModLoading.Loaded game, LocalPlayer seen) {
        mc.gameRenderer.itemInHandRenderer.renderHandsWithItems(0, new PoseStack(), new MultiBufferSource.BufferSource(), mc.player, 0);
        List<?> drawn = mc.gameRenderer.itemInHandRenderer.getRendered();
        HumanoidModel<LivingEntity> model = new HumanoidModel<>();
        ItemStack club = new ItemStack(ModItems.GOLF_IRON.get());
        model.rightArmPose = game.client().extensions().getItemExtensions().get(club.getItem())
                .getArmPose(seen, InteractionHand.MAIN_HAND, club);
        model.setupAnim(seen, 0, 0, 0, 0, 0);
        return List.of(((ItemInHandRenderer.RenderedItem) drawn.get(drawn.size() - 1)).pose().toString(), model.rightArm.zRot);
    }

    @Test
    void chargedSwingLaunchesTheBallAndShowsOnOtherClients() {
        ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);
        ServerPlayer player = game.player();
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GOLF_IRON.get()));
        game.client().player().setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GOLF_IRON.get()));
        // A second player's client, and the swinger as the clients see it.
        ServerPlayer other = new ServerPlayer(game.level(), BlockPos.ZERO, 0, "Other");
        game.level().addFreshEntity(other);
        Loopback.connect(other, new LocalPlayer(new ClientLevel(), BlockPos.ZERO, 0, "Other"));
        LocalPlayer seen = new LocalPlayer(game.client().level(), BlockPos.ZERO, 0, "Player");
        seen.setId(player.getId());
        game.client().level().addFreshEntity(seen);

        GolfBallEntity ball = new GolfBallEntity(KNEntityTypes.GOLFBALL.get(), game.level());
        ball.moveTo(0.5, player.getEyeY() - 0.25, 2.5, 0, 0);
        game.level().addFreshEntity(ball);

        Vec3 tap = swing(ball, 1);
        assertEquals(0, ring(game));
        List<Object> atRest = views(game, seen);
        mc.options.keyAttack.setDown(true);
        for (int i = 0; i < 10; i++) {
            mc.tick();
        }
        assertTrue(ring(game) > 0);
        // The first-person club and the two-handed arm pose follow the charge.
        List<Object> charging = views(game, seen);
        assertTrue(ClubArmPose.get().isTwoHanded());
        assertFalse(atRest.get(0).equals(charging.get(0)) || atRest.get(1).equals(charging.get(1)), atRest + " " + charging);
        assertTrue(ClubSwingAnimation.isCharging(player.getId()));
        Vec3 charged = swing(ball, 10);
        assertTrue(charged.z > 2 * tap.z && tap.z > 0, tap + " " + charged);
        ClubSwingAnimation.Pose pose = ClubSwingAnimation.sample(seen, 1);
        assertTrue(pose.phase() >= 0);
        assertEquals(0.5F, pose.amplitude(), 1e-6);
        Map<?, Integer> stats = player.getStats();
        assertEquals(2, stats.get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));

        // A normal attack with the club is cancelled.
        player.attack(ball);
        assertEquals(charged, ball.getDeltaMovement());
        assertEquals(2, stats.get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));
        assertFalse(mc.startAttack());
    }
}
