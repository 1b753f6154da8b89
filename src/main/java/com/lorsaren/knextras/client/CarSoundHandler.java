/*
 * Starts a looping engine sound for each car entity that joins a client-side level, and the sound
 * instance then follows that car on its own ticks.
 */
package com.lorsaren.knextras.client;

import com.lorsaren.knextras.entity.custom.CarEntity;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Client-only listener that starts the engine sound whenever a {@link CarEntity} enters a client
 * level.
 */
@EventBusSubscriber(modid = "lorsaren", value = Dist.CLIENT)
public class CarSoundHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // This join event also fires for server levels, which have no sound manager, so only
        // client levels go on.
        if (!event.getLevel().isClientSide()) {
            return;
        }
        if (event.getEntity() instanceof CarEntity car) {
            // Each join makes a fresh instance, which stops itself in its tick once its car is
            // removed.
            Minecraft.getInstance().getSoundManager().play(new CarEngineSoundInstance(car));
        }
    }
}
