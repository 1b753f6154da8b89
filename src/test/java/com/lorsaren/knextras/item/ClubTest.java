/*
 * Checks the golf club's charged swing in one loaded client game, with a second connected player
 * whose client shows the swinger. Helpers press and release the attack key over a number of ticks,
 * place a ball the player looks at, and count the vertices drawn by the charge-ring HUD layer.
 * Another helper captures the first-person club pose and the arm angle another client gives the
 * swinger. The single test runs in order: a tap, a charge, a charged swing, a plain attack and a
 * blocked swing, with the hit statistic carried across all of them.
 */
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.Loopback;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 13: the golf club's charged swing, from the attack key to the ball and the other players. */
class ClubTest {
    /**
     * The shared client instance; key states set through it persist between helper calls.
     */
    static final Minecraft mc = Minecraft.getInstance();

    /** Holds attack for the given game ticks and lets go; the ball's motion just after the swing. */
    static Vec3 swing(ModLoading.Loaded game, GolfBallEntity ball, int held) {
        mc.options.keyAttack.setDown(true);
        game.tick(held);
        mc.options.keyAttack.setDown(false);
        // The tick after release is when the ball's motion is read, so the returned vector is the
        // launch velocity.
        game.tick(1);
        return ball.getDeltaMovement();
    }

    /** A golf ball on the floor 2 blocks ahead of the player, who looks at it. */
    static GolfBallEntity ball(ModLoading.Loaded game) {
        GolfBallEntity ball = new GolfBallEntity(KNEntityTypes.GOLFBALL.get(), game.level());
        // (0.5, 0, 2.5) is the centre of the block 2 ahead on z, where the player looks with yaw
        // 0.
        ball.moveTo(0.5, 0, 2.5, 0, 0);
        game.level().addFreshEntity(ball);
        // The pitch is atan2 of the eye's height above the ball centre over the horizontal
        // distance 2, in degrees; an eye 2 above the centre gives 45, looking down.
        game.player().setXRot((float) Math.toDegrees(Math.atan2(game.player().getEyeY() - ball.centre().y, 2)));
        return ball;
    }

    /** The HUD ring's vertices drawn this frame. */
    static int ring(ModLoading.Loaded game) {
        // The layer is found by its id; orElseThrow fails the test if no such layer is registered.
        LayeredDraw.Layer layer = game.client().guiLayers().getLayers().stream()
                .filter(e -> e.getKey().equals(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_charge_bar")))
                .findFirst().orElseThrow().getValue();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        layer.render(new GuiGraphics(427, 240, buffers), mc.getTimer());
        // Sums the vertex counts across all buffers drawn by the layer in a 427 by 240 GUI.
        return buffers.getDrawn().values().stream().mapToInt(List::size).sum();
    }

    /** Where the club is drawn in first person, and the swinger's arms as the other clients pose them. */
    static List<Object> views(ModLoading.Loaded game, LivingEntity seen) {
        // Renders the hands at partial tick 0; the last item rendered is taken as the held club.
        mc.gameRenderer.itemInHandRenderer.renderHandsWithItems(0, new PoseStack(), new MultiBufferSource.BufferSource(), mc.player, 0);
        List<?> drawn = mc.gameRenderer.itemInHandRenderer.getRendered();
        HumanoidModel<LivingEntity> model = new HumanoidModel<>();
        ItemStack club = new ItemStack(ModItems.GOLF_IRON.get());
        // The right-arm pose comes from the club item's client extension, as another client would
        // apply it to the seen swinger.
        model.rightArmPose = game.client().extensions().getItemExtensions().get(club.getItem())
                .getArmPose(seen, InteractionHand.MAIN_HAND, club);
        model.setupAnim(seen, 0, 0, 0, 0, 0);
        // Returns the first-person pose as text and the right arm's z rotation, so two views can
        // be compared by equality.
        return List.of(((ItemInHandRenderer.RenderedItem) drawn.get(drawn.size() - 1)).pose().toString(), model.rightArm.zRot);
    }

    @Test
    void chargedSwingLaunchesTheBallAndShowsOnOtherClients() {
        ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);
        ServerPlayer player = game.player();
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GOLF_IRON.get()));
        // A second player's client, where the swinger is seen.
        ServerPlayer other = new ServerPlayer(game.level(), BlockPos.ZERO, 0, "Other");
        game.level().addFreshEntity(other);
        LocalPlayer otherClient = new LocalPlayer(new ClientLevel(), BlockPos.ZERO, 0, "Other");
        // Giving the local player the server player's id lets the loopback link deliver the other
        // player's view.
        otherClient.setId(other.getId());
        Loopback.connect(other, otherClient);
        // Stone floor from x -3 to 3 and z -3 to 6 under y 0, covering the player, the ball and
        // the blocked case.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 6; z++) {
                game.level().setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 2);
            }
        }
        GolfBallEntity ball = ball(game);
        // One tick lets the other client receive the swinger before it is looked up.
        game.tick(1);
        LivingEntity seen = (LivingEntity) otherClient.level().getEntity(player.getId());

        Vec3 tap = swing(game, ball, 1);
        // After a one-tick tap the ring draws no vertices.
        assertEquals(0, ring(game));
        List<Object> atRest = views(game, seen);
        // Held for 10 ticks without release, so the charge is still in progress for the checks
        // that follow.
        mc.options.keyAttack.setDown(true);
        game.tick(10);
        assertTrue(ring(game) > 0);
        // The first-person club and the two-handed arm pose follow the charge.
        List<Object> charging = views(game, seen);
        assertTrue(ClubArmPose.get().isTwoHanded());
        // Both the first-person pose and the arm angle must differ from their rest values.
        assertFalse(atRest.get(0).equals(charging.get(0)) || atRest.get(1).equals(charging.get(1)), atRest + " " + charging);
        assertTrue(ClubSwingAnimation.isCharging(player.getId()));
        // A fresh ball at the same spot, since the first one was launched by the tap.
        GolfBallEntity second = ball(game);
        Vec3 charged = swing(game, second, 10);
        // The charged swing must push the ball more than twice as far along z as the tap did.
        assertTrue(charged.z > 2 * tap.z && tap.z > 0, tap + " " + charged);
        ClubSwingAnimation.Pose pose = ClubSwingAnimation.sample(seen, 1);
        assertTrue(pose.phase() >= 0);
        assertEquals(0.5F, pose.amplitude(), 1e-6);
        Map<?, Integer> stats = player.getStats();
        // Two hits counted: the tap and the charged swing.
        assertEquals(2, stats.get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));

        // A normal attack with the club is cancelled.
        player.attack(second);
        assertEquals(charged, second.getDeltaMovement());
        assertEquals(2, stats.get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));
        assertFalse(mc.startAttack());

        // A block in the way stops the swing: the ball behind it stays and the hit is not counted.
        GolfBallEntity walled = ball(game);
        // Stone at (0, 0, 1) stands between the player at the origin and the ball at z 2.5.
        game.level().setBlock(new BlockPos(0, 0, 1), Blocks.STONE.defaultBlockState(), 2);
        // One tick lets the new block reach the client before the swing.
        game.tick(1);
        assertEquals(Vec3.ZERO, swing(game, walled, 10));
        assertEquals(2, stats.get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));
    }
}
