/*
 * Runs ball entities in the loaded game and checks their motion against the constants in
 * BallEntity.PHYSICS. ball lays a five-wide lane of the given floor with CarTest.fill and spawns a
 * ball at x that moves along z. The tests then tick the shared game and read each ball's position
 * and velocity. Lanes sit at different x, so only balls that a case places together meet.
 */
package com.lorsaren.knextras.entity;

import static com.lorsaren.knextras.entity.CarTest.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.entity.custom.AbstractBallEntity;
import com.lorsaren.knextras.entity.custom.BallEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 12: the balls' flight, contacts and launches, as the game runs. */
class BallTest {
    /**
     * Set once before all tests and used by the static helper.
     */
    static ModLoading.Loaded game;

    @BeforeAll
    static void load() {
        game = ModLoading.load(Dist.CLIENT);
    }

    /** A ball on a lane of `floor` at x, moving along z at `speed`. */
    static BallEntity ball(Block floor, int x, double y, double z, double speed) {
        // The floor lies at y 0, from x-2 to x+2 and from z -10 to 60, so a ball rolling along z
        // stays on it.
        fill(game.level(), floor, x - 2, x + 2, 0, -10, 60);
        // Created directly and added as a fresh entity, with no spawning item involved.
        BallEntity ball = new BallEntity(KNEntityTypes.BALL.get(), game.level());
        ball.moveTo(x, y, z, 0, 0);
        ball.setDeltaMovement(0, 0, speed);
        game.level().addFreshEntity(ball);
        return ball;
    }

    @Test
    void ballBouncesSettlesAndRollsFurtherOnIce() {
        BallEntity ball = ball(Blocks.STONE, 100, 4, 0, 0);
        // rebound stays 0 until the first tick on which vertical velocity turns upward; that tick
        // records the bounce.
        double impact = 0;
        double rebound = 0;
        for (int i = 0; i < 200; i++) {
            double vy = ball.getDeltaMovement().y;
            game.tick(1);
            if (rebound == 0 && ball.getDeltaMovement().y > 0) {
                // The downward speed at contact, as a positive number: the previous y velocity
                // minus one tick of gravity. For example, vy -0.6 with gravity 0.08 gives 0.68.
                impact = ball.getGravity() - vy;
                rebound = ball.getDeltaMovement().y;
            }
        }
        // A drop from y 4 must hit at more than 0.5.
        assertTrue(impact > 0.5, "impact " + impact);
        // The rebound must be the ground restitution times the impact, within 0.01.
        assertEquals(BallEntity.PHYSICS.groundRestitution() * impact, rebound, 0.01);
        // After 200 ticks the ball rests at y 1, on top of the floor at y 0, with no motion left.
        assertEquals(1.0, ball.getY(), 1e-9);
        assertEquals(Vec3.ZERO, ball.getDeltaMovement());

        double[] rolled = new double[2];
        Block[] floors = {Blocks.GRASS_BLOCK, Blocks.ICE};
        for (int f = 0; f < 2; f++) {
            // Each floor gets its own lane, at x 120 and x 130, and the ball starts at rest height
            // with 0.5 along z.
            BallEntity b = ball(floors[f], 120 + 10 * f, 1, 0, 0.5);
            game.tick(60);
            rolled[f] = b.getZ();
        }
        // Ice must carry the ball more than one and a half times as far in 60 ticks.
        assertTrue(rolled[1] > rolled[0] * 1.5, rolled[0] + " " + rolled[1]);
    }

    @Test
    void wallsBallsAndPlayersMoveTheBall() {
        // A wall sends it back at its wall restitution.
        BallEntity ball = ball(Blocks.ICE, 200, 1, 0, 0.5);
        // A stone wall across the lane at y 1, z 5.
        fill(game.level(), Blocks.STONE, 198, 202, 1, 5, 5);
        double before = 0;
        // Loops until the z velocity is no longer positive, keeping the last positive value, which
        // is the speed that reached the wall.
        while (ball.getDeltaMovement().z > 0) {
            before = ball.getDeltaMovement().z;
            game.tick(1);
        }
        // The velocity is reversed and scaled by the wall restitution, within 0.01.
        assertEquals(-BallEntity.PHYSICS.wallRestitution() * before, ball.getDeltaMovement().z, 0.01);

        // A moving ball hands its speed on to the one it meets.
        BallEntity a = ball(Blocks.ICE, 220, 1, 0, 0.3);
        // b rests 3 blocks ahead of a on the same lane.
        BallEntity b = ball(Blocks.ICE, 220, 1, 3, 0);
        game.tick(15);
        // After 15 ticks, b carries most of a's speed and a has nearly stopped.
        assertTrue(b.getDeltaMovement().z > 0.2 && a.getDeltaMovement().z < 0.1, a.getDeltaMovement() + " " + b.getDeltaMovement());
        // So does a fast ball to a resting one that came first, rather than passing through it.
        BallEntity resting = ball(Blocks.ICE, 240, 1, 5, 0);
        // Unchecked, 1.9 per tick would carry the fast ball from z 0 past z 5 within three ticks.
        // Ending behind the resting ball shows that the two met.
        BallEntity fast = ball(Blocks.ICE, 240, 1, 0, 1.9);
        game.tick(5);
        assertTrue(resting.getDeltaMovement().z > 0.5 && fast.getZ() < resting.getZ(), fast.getZ() + " " + resting.getZ());

        // A punch launches it away from the player and counts the hit; dye recolours it.
        ServerPlayer player = game.player();
        // The ball rests 2.5 blocks along z from a player at the origin, on a lane at x 0.
        AbstractBallEntity punched = ball(Blocks.STONE, 0, 1, 2.5, 0);
        player.moveTo(0, 0, 0, 0, 0);
        player.attack(punched);
        // The punch sends it along +z, away from the player, at more than 1 per tick.
        assertTrue(punched.getDeltaMovement().z > 1, punched.getDeltaMovement().toString());
        // The mod's golf ball hit stat counts this one punch.
        assertEquals(1, player.getStats().get(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get())));
        ItemStack dye = new ItemStack(Items.BLUE_DYE, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, dye);
        // The ball is interacted with while two blue dyes are held in the main hand.
        player.interactOn(punched, InteractionHand.MAIN_HAND);
        assertEquals(DyeColor.BLUE.getId(), punched.getVariant().getMcId());
        // Recolouring uses up exactly one dye.
        assertEquals(1, dye.getCount());
    }
}
