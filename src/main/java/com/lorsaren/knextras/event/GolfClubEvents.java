package com.lorsaren.knextras.event;

import com.lorsaren.knextras.item.custom.GolfClubItem;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

@EventBusSubscriber(modid = "lorsaren")
public class GolfClubEvents {

    /**
     * Only the main hand is checked, so a club in the off hand leaves attacks untouched.
     */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // If the player is holding a golf club, cancel the attack event.
        if (event.getEntity().getMainHandItem().getItem() instanceof GolfClubItem) {
            event.setCanceled(true);
        }
    }

}
