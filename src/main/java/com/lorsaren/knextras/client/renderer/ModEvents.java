/*
 * Registers handlers on the mod event bus for entity setup during loading: one gives each of the
 * mod's living entity types its attribute set, the other gives the mushroom spirit its spawn
 * placement rule. Both only hand data to the event.
 */
package com.lorsaren.knextras.client.renderer;

import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.entity.custom.BallEntity;
import com.lorsaren.knextras.entity.custom.BigPumpkinEntity;
import com.lorsaren.knextras.entity.custom.CarEntity;
import com.lorsaren.knextras.entity.custom.EasterEggEntity;
import com.lorsaren.knextras.entity.custom.GolfBallEntity;
import com.lorsaren.knextras.entity.custom.MushroomSpiritEntity;
import com.lorsaren.knextras.entity.custom.PoolBallEntity;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ModEvents {
    @EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {
        @SubscribeEvent
        public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
            event.put(KNEntityTypes.POOLBALL.get(), PoolBallEntity.setAttributes());
            event.put(KNEntityTypes.GOLFBALL.get(), GolfBallEntity.setAttributes());
            event.put(KNEntityTypes.BALL.get(), BallEntity.setAttributes());
            event.put(KNEntityTypes.EASTEREGG.get(), EasterEggEntity.setAttributes());
            // CarEntity's factory returns a builder, so it is built here; the other factories'
            // results are passed to the event as they come.
            event.put(KNEntityTypes.CAR.get(), CarEntity.createAttributes().build());
            event.put(KNEntityTypes.BIGPUMPKIN.get(), BigPumpkinEntity.setAttributes());
            event.put(KNEntityTypes.MUSHROOM_SPIRIT.get(), MushroomSpiritEntity.createAttributes());
        }

        /**
         * The biome modifier adds the spirit's spawns; its spawn rules decide where they may happen.
         */
        @SubscribeEvent
        public static void spawnPlacementEvent(RegisterSpawnPlacementsEvent event) {
            // ON_GROUND asks for a spawn spot standing on a block, MOTION_BLOCKING_NO_LEAVES takes
            // the surface height while ignoring leaves, and REPLACE makes this rule stand in for
            // any placement already registered for the type instead of being combined with it.
            event.register(KNEntityTypes.MUSHROOM_SPIRIT.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    MushroomSpiritEntity::checkMushroomSpiritSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        }
    }
}
