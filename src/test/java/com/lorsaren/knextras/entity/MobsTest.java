/*
 * Drives three custom mobs through one loaded client game and checks their behaviour by ticking
 * the server until a condition holds. A single game, level and player are loaded before any test
 * and shared by all of them. Each test therefore lays its own grass field at a separate x offset,
 * from 1000 to 5000, so blocks and mobs of one test stay away from another's. Helpers place the
 * player, spawn mobs with a seeded random, tick with a limit, and query entities, played sounds
 * and mycelium. The action helper reads the animation a GeckoLib pass picks on the client's copy
 * of a mob.
 */
package com.lorsaren.knextras.entity;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorsaren.knextras.entity.custom.BigPumpkinEntity;
import com.lorsaren.knextras.entity.custom.EasterEggEntity;
import com.lorsaren.knextras.entity.custom.MushroomSpiritEntity;
import com.lorsaren.knextras.entity.custom.PumpkinBall;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.lorsaren.knextras.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationState;

/** Jobs 14 to 16: the Easter egg, the Big Pumpkin and the Mushroom spirit, each on a grass field of its own, as the game runs. */
class MobsTest {
    /**
     * Set once by load; every helper reads the level and player through these statics, so they are
     * null until load has run.
     */
    static ModLoading.Loaded game;
    static ServerLevel level;
    static ServerPlayer player;

    /**
     * Runs once before all tests of the class, which is why the fields are static and state
     * carries over between tests.
     */
    @BeforeAll
    static void load() {
        game = ModLoading.load(Dist.CLIENT);
        level = game.level();
        player = game.player();
    }

    /** Grass r blocks around (x0, 0, 0) (top at y 0); returns that middle. */
    static BlockPos field(int x0, int r) {
        // For r = 4 this covers x0-4 to x0+4 and z -4 to 4, a 9 by 9 square of 81 blocks. It sits
        // at y -1 so the walking surface is y 0; flag 2 sends the change to clients without
        // neighbour updates.
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                level.setBlock(new BlockPos(x0 + x, -1, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
            }
        }
        // The returned position is the air block above the field's centre, where the player and
        // mobs are put.
        return new BlockPos(x0, 0, 0);
    }

    /** The player comes to stand on the block at pos. */
    static void stand(BlockPos pos) {
        // Adding 0.5 centres the player on the block, and yaw and pitch are reset to 0.
        player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
    }

    /** Spawns a mob at pos as a spawn egg does, its random seeded. */
    static <T extends Mob> T spawn(EntityType<T> type, BlockPos pos) {
        T mob = type.spawn(level, pos, MobSpawnType.SPAWN_EGG);
        // Seeding with x + z makes each run repeat the same random choices; for example,
        // field(1000) with offset (0, 0, 2) gives seed 1002.
        mob.getRandom().setSeed(pos.getX() + pos.getZ());
        return mob;
    }

    /** Runs the game a tick at a time, then stops once the condition holds. */
    static boolean tickUntil(int maxTicks, BooleanSupplier done) {
        // The condition is checked only after each tick, so even an already true condition costs
        // one tick; with maxTicks 0 it returns false without ticking.
        for (int i = 0; i < maxTicks; i++) {
            game.tick(1);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static <T extends Entity> List<T> all(Class<T> type) {
        // Matches subclasses too, since isInstance is used, and casts each entity to the requested
        // type.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static boolean played(Supplier<?>... sounds) {
        // True when every given sound appears at least once among the level's played sounds, in
        // any order; the suppliers are resolved at call time, and with no sounds it is true.
        return level.playedSounds().stream().map(Level.PlayedSound::sound).toList().containsAll(Stream.of(sounds).map(Supplier::get).toList());
    }

    static List<BlockPos> mycelium(BlockPos middle) {
        // Distance under 20 covers a whole field of radius 8: a corner at (x0+8, -1, 8) is 8 + 1 +
        // 8 = 17 from the middle.
        return level.getNonAirPositions().stream().filter(p -> p.distManhattan(middle) < 20 && level.getBlockState(p).is(Blocks.MYCELIUM)).toList();
    }

    /** What a GeckoLib pass sets on the action controller of the client's copy of the mob. */
    @SuppressWarnings("unchecked")
    static <T extends Entity & GeoEntity> String action(T mob) {
        // The client copy is found by the server entity's id, so the entity must already have been
        // sent to the client.
        T copy = (T) game.client().level().getEntity(mob.getId());
        AnimatableManager<T> manager = copy.getAnimatableInstanceCache().getManagerForId(mob.getId());
        // Runs the controllers once for tick 0 with no limb swing and not moving, so only the
        // mob's state picks the animation.
        manager.processControllers(new AnimationState<>(copy, 0, 0, 0, false));
        // String.valueOf turns a missing animation into "null", so the callers' contains checks
        // fail rather than throw.
        return String.valueOf(manager.getAnimationControllers().get("action").getCurrentRawAnimation());
    }

    /** White dye, then red twice: the second red is kept, as the colour is already red. */
    static void takesDye(Mob mob, Supplier<AllColoursVariant> variant) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHITE_DYE));
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(AllColoursVariant.WHITE, variant.get());
        ItemStack red = new ItemStack(Items.RED_DYE, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, red);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(AllColoursVariant.RED, variant.get());
        // One red dye left shows that only the first red use consumed an item.
        assertEquals(1, red.getCount());
    }

    @Test
    void easterEggFacesItsHitterBouncesOffWallsAndTakesDye() {
        BlockPos middle = field(1000, 4);
        stand(middle);
        EasterEggEntity egg = spawn(KNEntityTypes.EASTEREGG.get(), middle.offset(0, 0, 2));
        // The hitter looks with yaw 130 and pitch 60; the egg is expected to copy the yaw and end
        // with pitch 30.
        player.setYRot(130.0F);
        player.setXRot(60.0F);
        player.attack(egg);
        assertEquals(130.0F, egg.getYRot());
        assertEquals(130.0F, egg.yHeadRot);
        assertEquals(30.0F, egg.getXRot());

        // The brick sits one block east of the egg, straight in the path of the x motion set next.
        level.setBlock(middle.offset(1, 0, 2), Blocks.BRICKS.defaultBlockState(), 2);
        egg.setDeltaMovement(0.6, 0.0, 0.1);
        game.tick(1);
        // After one tick the x motion has reversed while z is still positive, so the bounce flips
        // only the axis that hit the wall.
        assertTrue(egg.getDeltaMovement().x < 0 && egg.getDeltaMovement().z > 0, egg.getDeltaMovement().toString());
        takesDye(egg, egg::getVariant);
    }

    @Test
    void bigPumpkinLaughsShootsPumpkinBallsThatBurstIntoCloudsAndMakesItsSounds() {
        BlockPos middle = field(2000, 4);
        stand(middle);
        BigPumpkinEntity pumpkin = spawn(KNEntityTypes.BIGPUMPKIN.get(), middle.offset(0, 0, 8));
        // A creative player is looked at and laughed at, never attacked.
        player.getAbilities().invulnerable = true;
        // Allows up to 3000 ticks for the laugh, breath and step sounds to have all been heard.
        assertTrue(tickUntil(3000, () -> played(ModSounds.BIGLAUGH, ModSounds.BIGBREATHE, ModSounds.BIGSTEP)));
        assertNull(pumpkin.getTarget());
        assertTrue(action(pumpkin).contains("animation.pumpkin.laugh"));

        // Once the player can be hurt, the pumpkin targets them, and a ball must appear within 200
        // ticks.
        player.getAbilities().invulnerable = false;
        assertTrue(tickUntil(200, () -> !all(PumpkinBall.class).isEmpty()));
        // The client makes the ball again by its type.
        assertInstanceOf(PumpkinBall.class, game.client().level().getEntity(all(PumpkinBall.class).get(0).getId()));
        assertSame(player, pumpkin.getTarget());
        assertTrue(action(pumpkin).contains("animation.pumpkin.attack"));
        assertTrue(tickUntil(200, () -> !all(AreaEffectCloud.class).isEmpty()));
        AreaEffectCloud cloud = all(AreaEffectCloud.class).get(0);
        // The cloud is expected to have radius 3 and belong to the pumpkin that shot the ball.
        assertEquals(3.0F, cloud.getRadius());
        assertSame(pumpkin, cloud.getOwner());
        // The cloud's effects must equal one of these four lists exactly, in the same order.
        assertTrue(List.of(List.of(HARM, MOVEMENT_SLOWDOWN), List.of(LEVITATION), List.of(HARM, BLINDNESS), List.of(CONFUSION))
                .contains(cloud.getEffects().stream().map(MobEffectInstance::getEffect).toList()));

        // The player's hit plays the pain sound, and 1000 magic damage then kills the pumpkin for
        // the death sound.
        player.attack(pumpkin);
        pumpkin.hurt(pumpkin.damageSources().magic(), 1000.0F);
        assertTrue(played(ModSounds.BIGPAIN, ModSounds.BIGDEATH));
    }

    @Test
    void mushroomSpiritWavesStompsTakesDyeAndSpawnsUnderItsRules() {
        BlockPos middle = field(3000, 4);
        stand(middle);
        MushroomSpiritEntity spirit = spawn(KNEntityTypes.MUSHROOM_SPIRIT.get(), middle.offset(2, 0, 0));
        // The player stands 2 blocks from the spirit; up to 2000 ticks are allowed for the wave
        // animation.
        assertTrue(tickUntil(2000, () -> action(spirit).contains("animation.mushroom_spirit.wave")));
        takesDye(spirit, spirit::getVariant);

        EntityType<MushroomSpiritEntity> type = KNEntityTypes.MUSHROOM_SPIRIT.get();
        // Twenty blocks east lies outside the grass field, so the only ground there is the
        // mycelium placed below.
        BlockPos pos = middle.offset(20, 0, 0);
        level.setBlock(pos.below(), Blocks.MYCELIUM.defaultBlockState(), 2);
        // Open sky above mycelium is enough for a natural spawn.
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        // Under a roof, lava 7 blocks away gives light 8: too dark for natural and chunk-generation spawns only.
        level.setBlock(pos.above(2), Blocks.BRICKS.defaultBlockState(), 2);
        level.setBlock(pos.offset(7, 0, 0), Blocks.LAVA.defaultBlockState(), 2);
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.CHUNK_GENERATION, pos, level.random));
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.SPAWN_EGG, pos, level.random));
        // Lava gives light 15 and loses 1 per block, so 6 blocks away it gives 9 instead of 8,
        // which is enough again.
        level.setBlock(pos.offset(6, 0, 0), Blocks.LAVA.defaultBlockState(), 2);
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        level.setBlock(pos.below(), Blocks.BRICKS.defaultBlockState(), 2);
        // On bricks even a spawn egg is refused, so the ground check holds for every spawn type,
        // unlike the light check.
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.SPAWN_EGG, pos, level.random));
    }

    @Test
    void spiritsDanceOnlyInGroupsWithin2Point3BlocksOfTheirCentre() {
        BlockPos middle = field(4000, 4);
        EntityType<MushroomSpiritEntity> type = KNEntityTypes.MUSHROOM_SPIRIT.get();
        // With x offsets -3, 1 and 2 the centre of the three is at x 0, 3 blocks from the dancer.
        MushroomSpiritEntity dancer = spawn(type, middle.offset(-3, 0, 0));
        MushroomSpiritEntity b = spawn(type, middle.offset(1, 0, 0));
        MushroomSpiritEntity c = spawn(type, middle.offset(2, 0, 0));
        // With their AI off, b and c stay where they are, so only the dancer moves.
        b.setNoAi(true);
        c.setNoAi(true);
        // The dancer starts 3 blocks from the centre of the three, so it first walks in.
        assertTrue(tickUntil(6000, () -> {
            Vec3 centre = dancer.position().add(b.position()).add(c.position()).scale(1.0 / 3.0);
            // This check runs on every tick, so dancing even once farther than 2.3 blocks from the
            // centre fails the test.
            assertFalse(dancer.isDancing() && dancer.position().distanceTo(centre) > 2.3);
            return dancer.isDancing();
        }));
        // Two are too few: the dance stops at once and never starts again.
        c.discard();
        assertFalse(tickUntil(1500, dancer::isDancing));
    }

    @Test
    void spiritsStompGrassWithinReachOnlyWhenLandingFromAStompAndSometimesSproutMushrooms() {
        // Radius 8 gives a 17 by 17 field, wide enough for stomps up to 4 blocks from wherever the
        // spirit stands.
        BlockPos middle = field(5000, 8);
        // A landing that is not a stomp changes nothing.
        MushroomSpiritEntity faller = spawn(KNEntityTypes.MUSHROOM_SPIRIT.get(), middle.offset(-3, 5, -3));
        // Without AI the faller only drops the 5 blocks to the ground and cannot stomp.
        faller.setNoAi(true);
        assertTrue(tickUntil(40, faller::onGround));
        assertTrue(mycelium(middle).isEmpty());

        MushroomSpiritEntity spirit = spawn(KNEntityTypes.MUSHROOM_SPIRIT.get(), middle);
        int sprouts = 0;
        // Each of the ten rounds waits up to 3000 ticks for the mycelium count to grow, then
        // demands exactly one new block.
        for (int i = 0; i < 10; i++) {
            List<BlockPos> known = mycelium(middle);
            assertTrue(tickUntil(3000, () -> mycelium(middle).size() > known.size()));
            List<BlockPos> stomped = new ArrayList<>(mycelium(middle));
            stomped.removeAll(known);
            assertEquals(1, stomped.size());
            // The new mycelium's offset from the block under the spirit must be at most 4 in x and
            // z and on the same layer.
            BlockPos p = stomped.get(0).subtract(spirit.blockPosition().below());
            assertTrue(Math.abs(p.getX()) <= 4 && p.getY() == 0 && Math.abs(p.getZ()) <= 4, p::toString);
            // A non-air block above new mycelium counts as a sprouted mushroom.
            sprouts += level.getBlockState(stomped.get(0).above()).isAir() ? 0 : 1;
        }
        // Between 1 and 9 sprouts in ten stomps shows that sprouting happens sometimes, not
        // always; the seeded random keeps the count repeatable.
        assertTrue(sprouts > 0 && sprouts < 10, "sprouts: " + sprouts);
    }
}
