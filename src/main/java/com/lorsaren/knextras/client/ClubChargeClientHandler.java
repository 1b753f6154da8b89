package com.lorsaren.knextras.client;

import com.lorsaren.knextras.item.custom.GolfClubItem;
import com.lorsaren.knextras.network.ClubChargePayload;
import com.lorsaren.knextras.network.ClubSwingPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Drives the golf club's charged swing and swallows the left-click. Holding attack with the club
 * charges the swing; releasing swings with a strength based on how long it was held. The club never
 * breaks blocks or attacks, so we:
 * <ul>
 *   <li>cancel the {@link InputEvent.InteractionKeyMappingTriggered} attack click while holding the
 *   club, without the vanilla hand swing;</li>
 *   <li>stop any block breaking vanilla may have started each tick while charging;</li>
 *   <li>on release, play the swing locally and announce it to the server via
 *   {@link ClubSwingPayload}.</li>
 * </ul>
 */
@EventBusSubscriber(modid = "lorsaren", value = Dist.CLIENT)
public class ClubChargeClientHandler {
    /** True between key-down and key-up while a club took the click. */
    private static boolean charging = false;

    @SubscribeEvent
    public static void onClickInput(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        // Swallow the attack click while holding a club: no block breaking, no attack.
        if (event.isAttack() && mc.player != null
            && mc.player.getMainHandItem().getItem() instanceof GolfClubItem) {
            // The click is cancelled only while a club is in the main hand, so every other item
            // attacks and breaks blocks normally.
            event.setCanceled(true);
            // The arm is driven by ClubSwingAnimation instead of the vanilla swing.
            event.setSwingHand(false);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no player (menu or disconnect), reset everything so a stale charge does not carry
        // into the next world.
        if (player == null) {
            charging = false;
            ClubSwingAnimation.clear();
            return;
        }

        boolean holdingClub = player.getMainHandItem().getItem() instanceof GolfClubItem;
        // Opening a GUI counts as letting go, which sends the key-up path through cancel instead
        // of swing.
        boolean keyDown = mc.options.keyAttack.isDown() && mc.screen == null;

        if (holdingClub && keyDown) {
            // The charge start is sent only on the first held tick. Later ticks only keep block
            // breaking stopped.
            if (!charging) {
                charging = true;
                // Start the local charge animation right away and tell the server.
                ClubSwingAnimation.startCharge(player.getId());
                PacketDistributor.sendToServer(new ClubChargePayload(true));
            }
            // Stop any block breaking vanilla may have begun while the attack key is held.
            if (mc.gameMode != null) mc.gameMode.stopDestroyBlock();
        } else if (charging) {
            charging = false;
            // The charge is read while the charge is still active, before release or cancelCharge
            // run.
            int charge = ClubSwingAnimation.chargeTicks(player.getId());
            // Switching off the club or releasing into a screen cancels, and the server is told
            // the charge ended without a swing.
            if (holdingClub && mc.screen == null) {
                // Swing at whatever charge was reached and show the release animation now.
                PacketDistributor.sendToServer(new ClubSwingPayload(charge));
                ClubSwingAnimation.release(player.getId(), charge);
            } else {
                ClubSwingAnimation.cancelCharge(player.getId()); // released off a club / into a GUI
                PacketDistributor.sendToServer(new ClubChargePayload(false));
            }
        }

        // Runs every tick, charging or not, so swings received for other players keep advancing.
        ClubSwingAnimation.tick(mc.level);
    }

    /**
     * The local player's charge fill in {@code [0, 1]} (0 while not charging).
     */
    public static float getChargeProgress() {
        Minecraft mc = Minecraft.getInstance();
        // A partial tick of 1 gives the value at the end of the current tick.
        return mc.player == null ? 0f : ClubSwingAnimation.chargeProgress(mc.player.getId(), 1f);
    }
}
