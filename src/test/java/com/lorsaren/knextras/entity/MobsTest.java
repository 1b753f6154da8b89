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
import net.minecraft.world.entity.MoverType;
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

/** Jobs 14 to 16: the Easter egg, the Big Pumpkin and the Mushroom spirit, each on a fresh grass field. */
class MobsTest {
    @BeforeAll
    static void load() {
        ModLoading.load(Dist.CLIENT);
    }

    /** A seeded world: grass r blocks around the middle (top at y 0), a player in the middle. */
    static ServerPlayer field(int r) {
        ServerLevel level = new ServerLevel();
        level.random.setSeed(1);
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                level.setBlock(new BlockPos(x, -1, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
            }
        }
        ServerPlayer player = new ServerPlayer(level, BlockPos.ZERO, 0.0F, "Player");
        level.addFreshEntity(player);
        return player;
    }

    /** Spawns a mob in the player's world as a spawn egg does, its random seeded. */
    static <T extends Mob> T spawn(ServerPlayer player, EntityType<T> type, int x, int y, int z) {
        T mob = type.spawn(player.serverLevel(), new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
        mob.getRandom().setSeed(x);
        return mob;
    }

    /** Ticks every entity of the level, then stops once the condition holds. */
    static boolean tickUntil(Level level, int maxTicks, BooleanSupplier done) {
        for (int i = 0; i < maxTicks; i++) {
            level.getAllEntities().forEach(Entity::tick);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static boolean played(Level level, Supplier<?>... sounds) {
        return level.playedSounds().stream().map(Level.PlayedSound::sound).toList().containsAll(Stream.of(sounds).map(Supplier::get).toList());
    }

    static List<BlockPos> mycelium(Level level) {
        return level.getNonAirPositions().stream().filter(p -> level.getBlockState(p).is(Blocks.MYCELIUM)).toList();
    }

    /** What a GeckoLib pass sets on the mob's action controller. */
    static <T extends Entity & GeoEntity> String action(T mob) {
        AnimatableManager<T> manager = mob.getAnimatableInstanceCache().getManagerForId(mob.getId());
        manager.processControllers(new AnimationState<>(mob, 0, 0, 0, false));
        return String.valueOf(manager.getAnimationControllers().get("action").getCurrentRawAnimation());
    }

    /** White dye, then red twice: the second red is kept, as the colour is already red. */
    static void takesDye(Mob mob, ServerPlayer player, Supplier<AllColoursVariant> variant) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WHITE_DYE));
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(AllColoursVariant.WHITE, variant.get());
        ItemStack red = new ItemStack(Items.RED_DYE, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, red);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(AllColoursVariant.RED, variant.get());
        assertEquals(1, red.getCount());
    }

    @Test
    void easterEggFacesItsHitterBouncesOffWallsAndTakesDye() {
        ServerPlayer player = field(4);
        EasterEggEntity egg = spawn(player, KNEntityTypes.EASTEREGG.get(), 0, 0, 2);
        player.setYRot(130.0F);
        player.setXRot(60.0F);
        player.attack(egg);
        assertEquals(130.0F, egg.getYRot());
        assertEquals(130.0F, egg.yHeadRot);
        assertEquals(30.0F, egg.getXRot());

        player.level().setBlock(new BlockPos(1, 0, 2), Blocks.BRICKS.defaultBlockState(), 2);
        egg.setDeltaMovement(0.6, 0.0, 0.1);
        egg.move(MoverType.SELF, egg.getDeltaMovement());
        assertEquals(new Vec3(-0.6, 0.0, 0.1), egg.getDeltaMovement());
        takesDye(egg, player, egg::getVariant);
    }

    @Test
    void bigPumpkinLaughsShootsPumpkinBallsThatBurstIntoCloudsAndMakesItsSounds() {
        ServerPlayer player = field(4);
        Level level = player.level();
        BigPumpkinEntity pumpkin = spawn(player, KNEntityTypes.BIGPUMPKIN.get(), 0, 0, 8);
        // A creative player is looked at and laughed at, never attacked.
        player.getAbilities().invulnerable = true;
        assertTrue(tickUntil(level, 3000, () -> played(level, ModSounds.BIGLAUGH, ModSounds.BIGBREATHE, ModSounds.BIGSTEP)));
        assertNull(pumpkin.getTarget());
        assertTrue(action(pumpkin).contains("animation.pumpkin.laugh"));

        player.getAbilities().invulnerable = false;
        assertTrue(tickUntil(level, 200, () -> !all(level, PumpkinBall.class).isEmpty()));
        assertSame(player, pumpkin.getTarget());
        assertTrue(action(pumpkin).contains("animation.pumpkin.attack"));
        assertTrue(tickUntil(level, 200, () -> !all(level, AreaEffectCloud.class).isEmpty()));
        AreaEffectCloud cloud = all(level, AreaEffectCloud.class).get(0);
        assertEquals(3.0F, cloud.getRadius());
        assertSame(pumpkin, cloud.getOwner());
        assertTrue(List.of(List.of(HARM, MOVEMENT_SLOWDOWN), List.of(LEVITATION), List.of(HARM, BLINDNESS), List.of(CONFUSION))
                .contains(cloud.getEffects().stream().map(MobEffectInstance::getEffect).toList()));

        player.attack(pumpkin);
        pumpkin.hurt(pumpkin.damageSources().magic(), 1000.0F);
        assertTrue(played(level, ModSounds.BIGPAIN, ModSounds.BIGDEATH));
    }

    @Test
    void mushroomSpiritWavesStompsTakesDyeAndSpawnsUnderItsRules() {
        ServerPlayer player = field(4);
        ServerLevel level = player.serverLevel();
        MushroomSpiritEntity spirit = spawn(player, KNEntityTypes.MUSHROOM_SPIRIT.get(), 2, 0, 0);
        assertTrue(tickUntil(level, 2000, () -> action(spirit).contains("animation.mushroom_spirit.wave")));
        takesDye(spirit, player, spirit::getVariant);

        EntityType<MushroomSpiritEntity> type = KNEntityTypes.MUSHROOM_SPIRIT.get();
        BlockPos pos = new BlockPos(20, 0, 0);
        level.setBlock(pos.below(), Blocks.MYCELIUM.defaultBlockState(), 2);
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        // Under a roof, lava 7 blocks away gives light 8: too dark for natural and chunk-generation spawns only.
        level.setBlock(pos.above(2), Blocks.BRICKS.defaultBlockState(), 2);
        level.setBlock(pos.offset(7, 0, 0), Blocks.LAVA.defaultBlockState(), 2);
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.CHUNK_GENERATION, pos, level.random));
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.SPAWN_EGG, pos, level.random));
        level.setBlock(pos.offset(6, 0, 0), Blocks.LAVA.defaultBlockState(), 2);
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        level.setBlock(pos.below(), Blocks.BRICKS.defaultBlockState(), 2);
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.SPAWN_EGG, pos, level.random));
    }

    @Test
    void spiritsDanceOnlyInGroupsWithin2Point3BlocksOfTheirCentre() {
        ServerPlayer player = field(4);
        player.discard();
        EntityType<MushroomSpiritEntity> type = KNEntityTypes.MUSHROOM_SPIRIT.get();
        MushroomSpiritEntity dancer = spawn(player, type, -3, 0, 0);
        MushroomSpiritEntity b = spawn(player, type, 1, 0, 0);
        MushroomSpiritEntity c = spawn(player, type, 2, 0, 0);
        b.setNoAi(true);
        c.setNoAi(true);
        // The dancer starts 3 blocks from the centre of the three, so it first walks in.
        assertTrue(tickUntil(player.level(), 6000, () -> {
            Vec3 centre = dancer.position().add(b.position()).add(c.position()).scale(1.0 / 3.0);
            assertFalse(dancer.isDancing() && dancer.position().distanceTo(centre) > 2.3);
            return dancer.isDancing();
        }));
        // Two are too few: the dance stops at once and never starts again.
        c.discard();
        assertFalse(tickUntil(player.level(), 1500, dancer::isDancing));
    }

    @Test
    void spiritsStompGrassWithinReachOnlyWhenLandingFromAStompAndSometimesSproutMushrooms() {
        ServerPlayer player = field(8);
        ServerLevel level = player.serverLevel();
        player.discard();
        // A landing that is not a stomp changes nothing.
        MushroomSpiritEntity faller = spawn(player, KNEntityTypes.MUSHROOM_SPIRIT.get(), -3, 5, -3);
        faller.setNoAi(true);
        assertTrue(tickUntil(level, 40, faller::onGround));
        assertTrue(mycelium(level).isEmpty());

        MushroomSpiritEntity spirit = spawn(player, KNEntityTypes.MUSHROOM_SPIRIT.get(), 0, 0, 0);
        int sprouts = 0;
        for (int i = 0; i < 10; i++) {
            List<BlockPos> known = mycelium(level);
            assertTrue(tickUntil(level, 3000, () -> mycelium(level).size() > known.size()));
            List<BlockPos> stomped = new ArrayList<>(mycelium(level));
            stomped.removeAll(known);
            assertEquals(1, stomped.size());
            BlockPos p = stomped.get(0).subtract(spirit.blockPosition().below());
            assertTrue(Math.abs(p.getX()) <= 4 && p.getY() == 0 && Math.abs(p.getZ()) <= 4, p::toString);
            sprouts += level.getBlockState(stomped.get(0).above()).isAir() ? 0 : 1;
        }
        assertTrue(sprouts > 0 && sprouts < 10, "sprouts: " + sprouts);
    }
}
