// Stand-in of the host (NeoForge): fired before a player attacks an entity; cancelling stops the attack.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class AttackEntityEvent extends PlayerEvent implements ICancellableEvent {
    public AttackEntityEvent(Player player, Entity target) {
        super(player);
    }
}
