// Stand-in of the host (NeoForge): input events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    protected InputEvent() {}

    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final KeyMapping keyMapping;
        private final InteractionHand hand;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.keyMapping = keyMapping;
            this.hand = hand;
        }

        /**
         * Ignores the value in this stub; NeoForge stores it to decide whether the hand swings.
         */
        public void setSwingHand(boolean value) {
        }

        public InteractionHand getHand() {
            return hand;
        }

        public boolean isAttack() {
            return keyMapping == Minecraft.getInstance().options.keyAttack;
        }
    }
}
