package com.lorsaren.knextras.client;

import com.lorsaren.knextras.item.custom.GolfClubItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side club swing animation: an over-the-shoulder wind-up while charging, then a three-beat
 * swing on release (backswing past the shoulder, forward cut through the target, follow-through).
 * Position is a signed {@code side} where {@code -1} is the back-shoulder wind-up, {@code +1} is the
 * front-shoulder cut, and {@code 0} is neutral.
 *
 * <p>The release swing runs on a fixed {@link #SWING_TICKS}-tick clock; the charge caps at 40 ticks.
 */
public final class ClubSwingAnimation {

    private ClubSwingAnimation() {}

    /** Length of the release swing, in ticks. */
    public static final int SWING_TICKS = 14;

    // Swing-phase breakpoints (0..1).
    private static final float PHASE_LOAD = 0.15F;     // end of backswing-settle / start of the cut
    /**
     * The cut reaches +1 here, but Pose.impactPulse() peaks at IMPACT_PHASE (0.36), so the two
     * constants are set independently.
     */
    private static final float PHASE_IMPACT = 0.45F;     // front-shoulder cut lands here
    private static final float PHASE_THROUGH = 0.66F;     // end of follow-through forward
    private static final float PHASE_FADE = 0.78F;     // start of the settle back to neutral

    private static final float BACK_OVERSHOOT = -1.18F;  // how far past full the wind-up cocks back
    private static final float THROUGH_PEAK = 1.15F;  // how far past impact the follow-through carries

    // Charge-pose ramp: the wind-up eases in over the first few ticks so it doesn't pop to full the
    // instant the block is held.
    private static final float CHARGE_BLEND_TICKS = 5.0F;
    // Floor for the release arc: guarantees a visible, full swing even on a bare tap, instead of the
    // barely-there arc a 0-tick release would otherwise produce.
    private static final float MIN_SWING_AMPLITUDE = 0.35F;

    /**
     * Keyed by entity id. An entry exists only while that entity is charging or swinging; tick()
     * drops it once idle or once the entity is gone from the level.
     */
    private static final Map<Integer, State> STATES = new HashMap<>();

    public static final class State {
        boolean charging;
        int chargeTicks;
        int prevChargeTicks;
        /**
         * -1 means no swing is running. prevSwingTicks is kept in step so the partial-tick lerp
         * never mixes -1 with a live tick.
         */
        int swingTicks = -1;
        int prevSwingTicks = -1;
        float releaseCharge;

        boolean isIdle() {
            return !charging && swingTicks < 0;
        }
    }

    /**
     * With create false, an unknown id returns null and allocates nothing, so cancelling an entity
     * that never charged leaves the map unchanged.
     */
    private static State state(int entityId, boolean create) {
        State state = STATES.get(entityId);
        if (state == null && create) {
            state = new State();
            STATES.put(entityId, state);
        }
        return state;
    }

    // ---- Input lifecycle ----------------------------------------------------------------------

    /** Begin charging — raise the arm into the back-shoulder wind-up. */
    public static void startCharge(int entityId) {
        State state = state(entityId, true);
        state.charging = true;
        state.chargeTicks = 0;
        state.prevChargeTicks = 0;
        // Starting a charge cuts off any swing still playing.
        state.swingTicks = -1;
        state.prevSwingTicks = -1;
    }

    /** Release/cancel without a swing — lower the wind-up. */
    public static void cancelCharge(int entityId) {
        State state = state(entityId, false);
        if (state != null) {
            state.charging = false;
            state.chargeTicks = 0;
            state.prevChargeTicks = 0;
        }
    }

    /** Release a held block into a full swing. {@code chargeTicks} scales the reach; a quick tap still gets a full swing. */
    public static void release(int entityId, int chargeTicks) {
        State state = state(entityId, true);
        state.charging = false;
        // Scale the arc by the real charge; sample() floors it so a bare tap still gets a visible swing.
        state.releaseCharge = Mth.clamp(chargeTicks / (float) GolfClubItem.MAX_CHARGE_TICKS, 0.0F, 1.0F);
        state.chargeTicks = 0;
        state.prevChargeTicks = 0;
        state.swingTicks = 0;
        state.prevSwingTicks = 0;
    }

    public static void forget(int entityId) {
        STATES.remove(entityId);
    }

    public static void clear() {
        STATES.clear();
    }

    /** Advance every entity's animation one tick; prune entities that have gone despawned or idle. */
    public static void tick(@Nullable ClientLevel level) {
        Iterator<Map.Entry<Integer, State>> it = STATES.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            // With a null level the presence check is skipped, so entries are pruned only by going
            // idle.
            if (level != null && level.getEntity(entry.getKey()) == null) {
                it.remove();
                continue;
            }
            State state = entry.getValue();

            // The previous value is copied before the increment so sample() can interpolate
            // between the last two ticks.
            state.prevChargeTicks = state.chargeTicks;
            if (state.charging && state.chargeTicks < GolfClubItem.MAX_CHARGE_TICKS) {
                state.chargeTicks++;
            }

            if (state.swingTicks >= 0) {
                state.prevSwingTicks = state.swingTicks;
                state.swingTicks++;
                // Ticks 0..14 are drawn, and tick 14 samples phase 1 (side 0, strength 0). The
                // swing clears on the tick after that.
                if (state.swingTicks > SWING_TICKS) {
                    state.swingTicks = -1;
                    state.prevSwingTicks = -1;
                }
            }

            // After cancelCharge with no swing, the state is idle and is removed here on the next
            // tick.
            if (state.isIdle()) {
                it.remove();
            }
        }
    }

    public static boolean isCharging(int entityId) {
        State state = STATES.get(entityId);
        return state != null && state.charging;
    }

    /** The live hold timer (ticks). */
    public static int chargeTicks(int entityId) {
        State state = STATES.get(entityId);
        return state == null ? 0 : state.chargeTicks;
    }

    /** 0 -> 1 as the current charge fills 40 ticks; 0 when not charging. For charge VFX. */
    public static float chargeProgress(int entityId, float partialTick) {
        State state = STATES.get(entityId);
        if (state == null || !state.charging) {
            return 0.0F;
        }
        float ticks = Mth.lerp(partialTick, state.prevChargeTicks, state.chargeTicks);
        return Mth.clamp(ticks / GolfClubItem.MAX_CHARGE_TICKS, 0.0F, 1.0F);
    }

    // ---- Sampling -----------------------------------------------------------------------------

    /**
     * Current swing pose. {@code side}: -1 back-shoulder wind-up, +1 front-shoulder cut, 0 neutral.
     * {@code strength}: blended into the render; {@code phase}: 0..1 through the swing ({@code -1}
     * while charging). Null when the entity is idle.
     */
    public static Pose sample(Entity entity, float partialTick) {
        if (entity == null) {
            return null;
        }
        State state = STATES.get(entity.getId());
        if (state == null) {
            return null;
        }

        // A running swing is checked first, so it wins over the charge pose.
        if (state.swingTicks >= 0) {
            float phase = Mth.clamp(
                    Mth.lerp(partialTick, state.prevSwingTicks, state.swingTicks) / SWING_TICKS, 0.0F, 1.0F);
            // A bare tap still swings a full, legible arc; a full charge swings wider still.
            float amplitude = Math.max(MIN_SWING_AMPLITUDE, state.releaseCharge);
            // Full weight until phase 0.78, then a linear fade to 0 at phase 1. For example, phase
            // 0.89 gives 0.5.
            float strength = phase <= PHASE_FADE ? 1.0F : 1.0F - ((phase - PHASE_FADE) / (1F - PHASE_FADE));
            // A bare tap (amplitude 0.35) peaks at 0.35 × 1.15 ≈ 0.40 on the follow-through.
            return new Pose(sideCurve(phase) * amplitude, strength, phase, amplitude);
        }

        if (state.charging) {
            float ticks = Mth.lerp(partialTick, state.prevChargeTicks, state.chargeTicks);
            float charge = Mth.clamp(ticks / GolfClubItem.MAX_CHARGE_TICKS, 0.0F, 1.0F);
            // The blend weight reaches 1 after 5 ticks, so 2.5 ticks gives 0.5.
            float strength = Mth.clamp(ticks / CHARGE_BLEND_TICKS, 0.0F, 1.0F);
            // A phase of -1 marks the charging pose, and amplitude carries the 0..1 charge.
            return new Pose(-easeInOut(charge), strength, -1.0F, charge);
        }

        return null;
    }

    /** Rendered pose. {@code side}: signed swing position, {@code strength}: blend weight, {@code phase}: swing progress or -1 charging, {@code amplitude}: 0..1 how big the swing is. */
    public record Pose(float side, float strength, float phase, float amplitude) {
        /** Unsigned, 0..1 — how raised/extended the arm reads. */
        public float lift() {
            // At full amplitude the overshoot points push this to 1.18.
            return Math.abs(side);
        }

        public boolean isCharging() {
            return phase < 0.0F;
        }

        /** 1 at the instant of the impact, falling to 0 within 0.1 phase on either side. */
        public float impactPulse() {
            if (phase < 0.0F) {
                return 0.0F;
            }
            // Distance from the impact in units of 0.1 phase. For example, phase 0.41 gives d =
            // 0.5 and a pulse of 0.5, and the pulse is non-zero only between 0.26 and 0.46.
            float d = Math.abs(phase - IMPACT_PHASE) / 0.1F;
            return d >= 1.0F ? 0.0F : 1.0F - d;
        }
    }

    /** Swing phase treated as the moment of impact (the peak of {@link Pose#impactPulse()}). */
    public static final float IMPACT_PHASE = 0.36F;

    /**
     * Over-the-shoulder overhead press. {@code side} starts at -1 (the charge wind-up), cocks further
     * back, drives forward to 1 (the cut onto the target), carries slightly past, then settles to 0
     * (neutral).
     */
    public static float sideCurve(float phase) {
        // The segments meet at equal values (-1.18 at 0.15, 1 at 0.45, 1.15 at 0.66), so the curve
        // has no jumps. A phase outside 0..1 is clamped by the easing functions.
        if (phase < PHASE_LOAD) {
            // Wind-up pose -> further back behind the shoulder.
            return Mth.lerp(easeInOut(phase / PHASE_LOAD), -1.0F, BACK_OVERSHOOT);
        } else if (phase < PHASE_IMPACT) {
            // Back (fully raised) -> drive forward onto the target. Crosses 0 mid-cut, sweeping up.
            float t = (phase - PHASE_LOAD) / (PHASE_IMPACT - PHASE_LOAD);
            return Mth.lerp(easeInOut(t), BACK_OVERSHOOT, 1.0F);
        } else if (phase < PHASE_THROUGH) {
            // A slight carry forward through the impact (follow-through).
            float t = (phase - PHASE_IMPACT) / (PHASE_THROUGH - PHASE_IMPACT);
            return Mth.lerp(easeOut(t), 1.0F, THROUGH_PEAK);
        } else {
            // Settle forward & down to neutral.
            float t = (phase - PHASE_THROUGH) / (1.0F - PHASE_THROUGH);
            return Mth.lerp(easeInOut(t), THROUGH_PEAK, 0.0F);
        }
    }

    // ---- Easing -------------------------------------------------------------------------------

    private static float easeInOut(float t) {
        t = Mth.clamp(t, 0.0F, 1.0F);
        // Smoothstep has zero slope at both ends, so consecutive segments join without a jerk. For
        // example, t = 0.5 gives 0.5.
        return t * t * (3.0F - 2.0F * t);
    }

    private static float easeOut(float t) {
        t = Mth.clamp(t, 0.0F, 1.0F);
        float inv = 1.0F - t;
        // Fast start, then it flattens into the follow-through peak. For example, t = 0.5 gives
        // 0.75.
        return 1.0F - inv * inv;
    }
}
