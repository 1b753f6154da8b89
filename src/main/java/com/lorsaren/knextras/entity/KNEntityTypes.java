/*
 * Declares the mod's entity types in a deferred register under the "lorsaren" namespace and
 * exposes a holder for each one. Each builder lambda runs only when the register fires. That means
 * register(IEventBus) must be handed the mod event bus, or no type is created and the holders stay
 * unbound. Common setup then queues CarEntity's one-time initialisation.
 */
package com.lorsaren.knextras.entity;

import com.lorsaren.knextras.entity.custom.BallEntity;
import com.lorsaren.knextras.entity.custom.BigPumpkinEntity;
import com.lorsaren.knextras.entity.custom.CarEntity;
import com.lorsaren.knextras.entity.custom.EasterEggEntity;
import com.lorsaren.knextras.entity.custom.GolfBallEntity;
import com.lorsaren.knextras.entity.custom.MushroomSpiritEntity;
import com.lorsaren.knextras.entity.custom.PoolBallEntity;
import com.lorsaren.knextras.entity.custom.PumpkinBall;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KNEntityTypes {
    /**
     * Each holder's id is this namespace plus its path, e.g. BALL becomes lorsaren:ball. The name
     * passed to build() repeats that path.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "lorsaren");

    /**
     * sized takes width then height in blocks. The ball-like types share a 1 by 1 box, while the
     * egg below is only 0.2 across.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BallEntity>> BALL =
            ENTITY_TYPES.register("ball", () -> EntityType.Builder.of(BallEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .build("ball"));

    public static final DeferredHolder<EntityType<?>, EntityType<GolfBallEntity>> GOLFBALL =
            ENTITY_TYPES.register("golfball", () -> EntityType.Builder.of(GolfBallEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .build("golfball"));
    
    public static final DeferredHolder<EntityType<?>, EntityType<PoolBallEntity>> POOLBALL =
            ENTITY_TYPES.register("poolball", () -> EntityType.Builder.of(PoolBallEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .build("poolball"));
    
    public static final DeferredHolder<EntityType<?>, EntityType<EasterEggEntity>> EASTEREGG =
            ENTITY_TYPES.register("easteregg", () -> EntityType.Builder.of(EasterEggEntity::new, MobCategory.MISC)
                    .sized(0.2f, 0.2f)
                    .build("easteregg"));

    /**
     * Velocity is included in the updates sent to clients. Position updates go out every 3 ticks,
     * to clients within a tracking range of 64.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CarEntity>> CAR =
            ENTITY_TYPES.register("car", () -> EntityType.Builder.of(CarEntity::new, MobCategory.MISC)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .sized(1.0f, 1.0f)
                    // Two seats side by side, mirrored across the x axis.
                    .passengerAttachments(new Vec3(CarEntity.SEAT_SIDE, CarEntity.SEAT_HEIGHT, CarEntity.SEAT_FORWARD),
                            new Vec3(-CarEntity.SEAT_SIDE, CarEntity.SEAT_HEIGHT, CarEntity.SEAT_FORWARD))
                    .build("car"));

    /**
     * MONSTER places it under the hostile mob cap. Its 8 by 25 box dwarfs every other type here.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BigPumpkinEntity>> BIGPUMPKIN = ENTITY_TYPES.register("bigpumpkin", () -> EntityType.Builder.of(BigPumpkinEntity::new, MobCategory.MONSTER)
            .sized(8f, 25f)
            .build("bigpumpkin"));

    /**
     * Eye height is given explicitly as 0.6525 of the 0.9 block height, rather than left to the
     * builder's height-based default.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MushroomSpiritEntity>> MUSHROOM_SPIRIT = ENTITY_TYPES.register("mushroom_spirit", () -> EntityType.Builder.of(MushroomSpiritEntity::new, MobCategory.CREATURE)
            .sized(0.5f, 0.9f)
            .eyeHeight(0.6525f)
            .build("mushroom_spirit"));

    /**
     * The explicit type argument pins the builder to PumpkinBall, so the holder's generic type
     * matches.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PumpkinBall>> PUMPKIN_BALL = ENTITY_TYPES.register("pumpkin_ball", () -> EntityType.Builder.<PumpkinBall>of(PumpkinBall::new, MobCategory.MISC)
            .sized(1f, 1f)
            .build("pumpkin_ball"));

    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryName, EntityType.Builder<T> entityTypeBuilder) {
        return ENTITY_TYPES.register(registryName, () -> entityTypeBuilder.build(registryName));
    }

    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        // enqueueWork runs CarEntity.init() on the main thread after parallel mod setup, rather
        // than alongside other mods' setup handlers.
        event.enqueueWork(() -> {
            CarEntity.init();
        });
    }

    /**
     * Call this once with the mod bus before registration, or none of the holders above can
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
