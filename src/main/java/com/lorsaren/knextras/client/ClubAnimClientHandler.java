package com.lorsaren.knextras.client;

import com.lorsaren.knextras.network.ClubAnimPayload;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Applies a server-broadcast {@link ClubAnimPayload} to the local {@link ClubSwingAnimation} state.
 * This is how <em>other</em> players' club swings become visible.
 */
public final class ClubAnimClientHandler {
    private ClubAnimClientHandler() {}

    public static void handle(ClubAnimPayload payload, IPayloadContext context) {
        // Apply on the main client thread.
        context.enqueueWork(() -> {
            // These codes must match what the server puts in ClubAnimPayload. Any value outside
            // 0..2 is dropped.
            switch (payload.action()) {
                // 0 = start charge, 1 = cancel charge, 2 = release swing
                case 0 ->
                    ClubSwingAnimation.startCharge(payload.entityId());
                case 1 ->
                    ClubSwingAnimation.cancelCharge(payload.entityId());
                case 2 ->
                    ClubSwingAnimation.release(payload.entityId(), payload.chargeTicks());
                default -> {
                    // Unknown action: ignore.
                }
            }
        });
    }
}
