/*
 * Plays the golf cart through the loaded game with a server player and its client. fill lays flat
 * rows of a block at one height. mount seats the player in a server car and returns the client
 * copy after checking that the local player controls it. drive sets the local player's forward and
 * sideways input before each tick, so the car is steered from the client and its movement reaches
 * the server. The tests cover spawning and crashing to a wreck, driving with a second rider on a
 * second connected client, and which crash reports the server applies.
 */
package com.lorsaren.knextras.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.client.CarEngineSoundInstance;
import com.lorsaren.knextras.entity.custom.CarEntity;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.network.CarCrashPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.standin.Loopback;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 11: the golf cart, placed by its spawner on the server, driven from the client, crashed and wrecked. */
class CarTest {
    /**
     * Loaded once before all tests; fill takes its level explicitly because the ball tests use it
     * too.
     */
    static ModLoading.Loaded game;

    @BeforeAll
    static void load() {
        game = ModLoading.load(Dist.CLIENT);
    }

    static void fill(Level level, Block block, int x0, int x1, int y, int z0, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                // Flag 2 sends the change to clients without neighbour updates.
                level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 2);
            }
        }
    }

    /** The player mounts the server's car; returns the client's copy, which the local player now drives. */
    static CarEntity mount(CarEntity car) {
        // The interaction runs on the server; the tick carries the ride over to the client.
        game.player().interactOn(car, InteractionHand.MAIN_HAND);
        game.tick(1);
        // Entity ids match between server and client, so the client copy is looked up by the
        // server car's id.
        CarEntity copy = (CarEntity) game.client().level().getEntity(car.getId());
        assertSame(game.client().player(), copy.getControllingPassenger());
        return copy;
    }

    /** A car on the server on a lane of `floor`, mounted by the player; returns the client's copy. */
    static CarEntity mount(Block floor, int x) {
        // Lays a floor 17 blocks wide and 121 long along z, centred on x.
        fill(game.level(), floor, x - 8, x + 8, 0, -60, 60);
        CarEntity car = new CarEntity(KNEntityTypes.CAR.get(), game.level());
        car.moveTo(x, 1, 0, 0, 0);
        game.level().addFreshEntity(car);
        // An empty hand makes the interaction a mount rather than an item use.
        game.player().setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        return mount(car);
    }

    /** The local player holds forward and left for the given game ticks. */
    static void drive(int ticks, float forward, float left) {
        for (int i = 0; i < ticks; i++) {
            // zza and xxa are the local player's forward and sideways input, set before every tick
            // as if the keys were held.
            game.client().player().zza = forward;
            game.client().player().xxa = left;
            game.tick(1);
        }
    }

    static void use(ServerPlayer player, BlockPos pos) {
        // The hit is on the top face of pos; the hit vector itself is left at zero.
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
    }

    @Test
    void spawnerPlacesACarThatIsDrivenIntoAWallAndWrecked() {
        ServerLevel level = game.level();
        ServerPlayer player = game.player();
        // Two spawners, so the count shows that each successful use takes one.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.CAR_SPAWNER.get(), 2));
        fill(level, Blocks.STONE, -8, 8, 0, -60, 60);
        // Used on the stone at the origin, so the car stands on top of it at y 1.
        use(player, new BlockPos(0, 0, 0));
        List<CarEntity> cars = level.getEntitiesOfClass(CarEntity.class, new AABB(-2, 0, -2, 2, 3, 2), c -> true);
        assertEquals(1, cars.size());
        assertEquals(1, player.getMainHandItem().getCount());
        CarEntity car = cars.get(0);
        assertEquals(new Vec3(0, 1, 0), car.position());
        // A block in the 3x3 above stops it.
        level.setBlock(new BlockPos(11, 1, 1), Blocks.DIRT.defaultBlockState(), 3);
        use(player, new BlockPos(10, 0, 0));
        assertEquals(1, player.getMainHandItem().getCount());
        assertEquals(1, level.getEntitiesOfClass(CarEntity.class, new AABB(-20, -5, -20, 20, 5, 20), c -> true).size());

        // The spawner turns it at random: it is set down the lane, facing the wall.
        car.setYRot(0);
        CarEntity copy = mount(car);
        assertSame(player, car.getControllingPassenger());
        List<SoundInstance> playing = Minecraft.getInstance().getSoundManager().getPlaying();
        // Mounting started the engine sound, so it is the last sound playing.
        CarEngineSoundInstance engine = (CarEngineSoundInstance) playing.get(playing.size() - 1);
        fill(level, Blocks.STONE, -2, 2, 1, 40, 40);
        drive(1, 0, 0);
        // With no input the engine idles at volume 0.22 and pitch 0.42.
        assertEquals(0.22F, engine.getVolume(), 1e-6);
        assertEquals(0.42F, engine.getPitch(), 1e-6);
        double speed = 0;
        double lost = 0;
        // Drives forward until the server car first loses health, for at most 200 ticks. speed is
        // the last tick's z step and lost is how much that step shrank.
        for (int i = 0; i < 200 && car.getHealth() == 20; i++) {
            double z = copy.getZ();
            drive(1, 1, 0);
            lost = speed - (copy.getZ() - z);
            speed = copy.getZ() - z;
            // By tick 40 the engine is louder and higher than at idle.
            if (i == 40) {
                assertTrue(engine.getVolume() > 0.3F && engine.getPitch() > 0.42F);
                // The server's car is where the client drove it.
                assertEquals(copy.getZ() - speed, car.getZ(), 1e-9);
            }
        }
        // In the crash tick, the step shrank by more than 0.2.
        assertTrue(lost > 0.2, "lost " + lost);
        // Damage is 16 per unit of speed lost above 0.2; for example, losing 0.7 leaves 20 - 0.5 *
        // 16 = 12 health.
        assertEquals(20 - (lost - 0.2) * 16, car.getHealth(), 0.2);

        // Backed off and rammed again until wrecked: below 10 health it smokes where it is driven, and its wreck drops the spawner at the wall.
        for (int i = 0; i < 10 && car.isAlive(); i++) {
            drive(60, -1, 0);
            drive(100, 1, 0);
        }
        assertTrue(car.isDeadOrDying());
        // The z of every large smoke particle the server sent.
        List<Double> smoke = level.sentParticles().stream().filter(p -> p.particle() == ParticleTypes.LARGE_SMOKE).map(p -> p.z()).toList();
        // More than two puffs, all past z 10 and at more than two distinct places, so the smoke
        // followed the moving car.
        assertTrue(smoke.size() > 2 && smoke.stream().allMatch(z -> z > 10) && smoke.stream().distinct().count() > 2, smoke.toString());
        // The box just before the wall at z 40, where the wreck should leave its single drop.
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-2, 0, 30, 2, 3, 40), e -> true);
        assertEquals(1, drops.size());
        assertSame(ModItems.CAR_SPAWNER.get(), drops.get(0).getItem().getItem());
        // Twenty idle ticks let the removal reach the client.
        drive(20, 0, 0);
        assertNull(game.client().level().getEntity(car.getId()));
        // The engine sound stops once the client car is gone.
        assertFalse(Minecraft.getInstance().getSoundManager().isActive(engine));
    }

    @Test
    void drivingRules() {
        LocalPlayer driver = game.client().player();
        CarEntity car = mount(Blocks.STONE, 100);
        // A second player's client; that player takes the second seat.
        ServerPlayer other = new ServerPlayer(game.level(), BlockPos.ZERO, 0, "Other");
        game.level().addFreshEntity(other);
        LocalPlayer otherClient = new LocalPlayer(new ClientLevel(), BlockPos.ZERO, 0, "Other");
        otherClient.setId(other.getId());
        otherClient.level().addFreshEntity(otherClient);
        // Connects the second server player to its own client, so entity updates also reach
        // otherClient's level.
        Loopback.connect(other, otherClient);
        // Looked up on the server by id, because car here is the client copy.
        other.interactOn(game.level().getEntity(car.getId()), InteractionHand.MAIN_HAND);
        // Turning needs speed; forward goes up through the gears.
        drive(5, 0, 1);
        // Five ticks of left input from a standstill leave the yaw at 0.
        assertEquals(0, car.getYRot());
        int gear = 0;
        for (int i = 0; i < 100; i++) {
            drive(1, 1, 0);
            // The gear comes from the measured speed and must never drop while accelerating.
            int now = CarEntity.gearForSpeed(car.getMeasuredSpeed());
            assertTrue(now >= gear);
            gear = now;
        }
        // Gear 2 is reached within 100 ticks.
        assertEquals(2, gear);
        // Driven straight on, each rider sits in its seat of the car, on the server and on both clients.
        for (Level level : List.of(game.level(), game.client().level(), otherClient.level())) {
            Entity c = level.getEntity(car.getId());
            assertTrue(c.getZ() > 40, "z " + c.getZ());
            assertEquals(List.of(driver.getId(), other.getId()), c.getPassengers().stream().map(Entity::getId).toList());
            // The driver sits SEAT_SIDE to one side and the passenger the same distance to the
            // other, at the same height and forward offset.
            assertEquals(c.position().add(CarEntity.SEAT_SIDE, CarEntity.SEAT_HEIGHT, CarEntity.SEAT_FORWARD), c.getPassengers().get(0).position());
            assertEquals(c.position().add(-CarEntity.SEAT_SIDE, CarEntity.SEAT_HEIGHT, CarEntity.SEAT_FORWARD), c.getPassengers().get(1).position());
        }
        drive(1, 1, 1);
        // Left input while moving turns the yaw negative.
        assertTrue(car.getYRot() < 0);
        drive(1, 1, -1);
        // Holding back brakes to zero, then reverses up to 0.40, with inverted steering.
        float min = 1;
        boolean stopped = false;
        // 120 ticks of back input; stopped records any tick near zero and min the most negative
        // speed.
        for (int i = 0; i < 120; i++) {
            drive(1, -1, 0);
            stopped |= Math.abs(car.getMeasuredSpeed()) < 0.01F;
            min = Math.min(min, car.getMeasuredSpeed());
        }
        assertTrue(stopped);
        // Reverse tops out at -0.40.
        assertEquals(-0.40F, min, 1e-3);
        float yaw = car.getYRot();
        drive(1, -1, 1);
        // Left input in reverse raises the yaw, the opposite of steering forward.
        assertTrue(car.getYRot() > yaw);
        // The local player still drives after reversing.
        assertSame(driver, car.getControllingPassenger());

        // Let go at the same speed: ice carries the car further than stone.
        double[] coasted = new double[2];
        Block[] floors = {Blocks.STONE, Blocks.ICE};
        for (int f = 0; f < 2; f++) {
            // Each floor gets a new car and lane, at x 200 and x 220.
            CarEntity c = mount(floors[f], 200 + 20 * f);
            drive(40, 1, 0);
            double z = c.getZ();
            drive(60, 0, 0);
            coasted[f] = c.getZ() - z;
        }
        // Ice must coast more than 5 blocks further than stone in 60 ticks.
        assertTrue(coasted[1] > coasted[0] + 5, coasted[0] + " " + coasted[1]);
    }

    @Test
    void onlyTheDriversCrashReportCountsAndDyeRecolours() {
        ServerLevel level = game.level();
        ServerPlayer player = game.player();
        // A server-only car at x 300; this test reads only the server car's state.
        CarEntity car = new CarEntity(KNEntityTypes.CAR.get(), level);
        car.moveTo(300, 1, 0, 0, 0);
        level.addFreshEntity(car);
        ServerPlayer other = new ServerPlayer(level, BlockPos.ZERO, 0, "Other");
        ServerPlayer third = new ServerPlayer(level, BlockPos.ZERO, 0, "Third");
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        // other mounts first and drives, player takes the second seat, and third finds no seat, as
        // the passenger list confirms.
        other.interactOn(car, InteractionHand.MAIN_HAND);
        player.interactOn(car, InteractionHand.MAIN_HAND);
        third.interactOn(car, InteractionHand.MAIN_HAND);
        assertEquals(List.of(other, player), car.getPassengers());
        // Sent from the local client while player is only a passenger, so health stays at 20.
        PacketDistributor.sendToServer(new CarCrashPayload(car.getId(), 1.0F));
        assertEquals(20, car.getHealth());
        other.stopRiding();
        // Now player drives, but a loss of 0.2 does no damage.
        PacketDistributor.sendToServer(new CarCrashPayload(car.getId(), 0.2F));
        assertEquals(20, car.getHealth());
        PacketDistributor.sendToServer(new CarCrashPayload(car.getId(), 1.0F));
        // 20 - (1.0 - 0.2) * 16 = 7.2.
        assertEquals(7.2F, car.getHealth(), 1e-4);

        ItemStack dye = new ItemStack(Items.RED_DYE, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, dye);
        player.interactOn(car, InteractionHand.MAIN_HAND);
        // The second use on the car, already red, leaves one dye of the two.
        player.interactOn(car, InteractionHand.MAIN_HAND);
        assertEquals(DyeColor.RED.getId(), car.getVariant().getMcId());
        assertEquals(1, dye.getCount());
    }
}
