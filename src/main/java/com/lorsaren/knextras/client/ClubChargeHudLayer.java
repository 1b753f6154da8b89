package com.lorsaren.knextras.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.joml.Matrix4f;

/**
 * Draws the golf club charge ring around the crosshair. An arc grows with the charge and turns gold
 * and pulses when fully charged. Driven by {@link ClubSwingAnimation#chargeProgress}.
 */
@EventBusSubscriber(modid = "lorsaren", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClubChargeHudLayer {
    private static final float RADIUS_INNER = 9.5f;
    /**
     * The ring is 3 GUI px thick, centred on the crosshair.
     */
    private static final float RADIUS_OUTER = 12.5f;
    /** Segments per full circle. */
    private static final int SEGMENTS = 64;
    /**
     * Max radial bulge (GUI px) at full charge — the ring swells and pulses while it waits for
     * release.
     */
    private static final float FULL_SWELL = 1.0f;

    /**
     * Colours are ARGB. The track is half-transparent black, so the world shows through the
     * unfilled part.
     */
    private static final int COLOR_TRACK = 0x80000000;
    private static final int COLOR_CHARGING = 0xFF55FF55;
    private static final int COLOR_FULL = 0xFFFFD700;
    /** Lighter colour the full ring pulses to. */
    private static final int COLOR_FULL_PULSE = 0xFFFFF9C4;
    private static final float TWO_PI = (float) (Math.PI * 2D);

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAbove(
            VanillaGuiLayers.CROSSHAIR,
            ResourceLocation.fromNamespaceAndPath("lorsaren", "club_charge_bar"),
            ClubChargeHudLayer::render
        );
    }

    private static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui) return;
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        float progress = ClubSwingAnimation.chargeProgress(mc.player.getId(), partialTick);
        // A progress of 0 means no charge, so nothing is drawn, not even the track.
        if (progress <= 0f) return;

        float cx = graphics.guiWidth() / 2f;
        float cy = graphics.guiHeight() / 2f;

        // Full charge: bulge the ring and pulse its colour so the player knows they can let go.
        boolean full = progress >= 1f;
        float swell = 0f;
        int color = COLOR_CHARGING;
        if (full) {
            // The pulse period is 2π / 0.35, about 18 ticks. At t = 1 the ring spans radii 8.5 to
            // 13.5.
            float t = (Mth.sin((mc.player.tickCount + partialTick) * 0.35f) + 1f) * 0.5f; // 0..1
            swell = FULL_SWELL * t;
            color = lerpColor(COLOR_FULL, COLOR_FULL_PULSE, t);
        }
        float inner = RADIUS_INNER - swell;
        float outer = RADIUS_OUTER + swell;

        // Background track (the full ring), then the filled fraction in front of it.
        drawArc(graphics, cx, cy, inner, outer, 0f, TWO_PI, COLOR_TRACK);
        // Progress 0.25 fills from 12 o'clock to 3 o'clock.
        drawArc(graphics, cx, cy, inner, outer, 0f, TWO_PI * progress, color);

        // Flushed now so the batched ring is drawn before later GUI layers.
        graphics.flush();
    }

    /**
     * Fills the annular sector between {@code radiusInner} and {@code radiusOuter} spanning angles
     * {@code [fromAngle, toAngle)} (radians clockwise from 12 o'clock) with a solid {@code color}.
     */
    private static void drawArc(GuiGraphics graphics, float cx, float cy,
                                float radiusInner, float radiusOuter,
                                float fromAngle, float toAngle, int color) {
        // An empty or inverted arc, or a zero-width ring, draws nothing.
        if (toAngle <= fromAngle || radiusOuter <= radiusInner) return;
        // Segment count scales with arc length: 64 for a full circle, 16 for a quarter, and at
        // least 1 for a tiny arc.
        int segments = Math.max(1, Mth.ceil((toAngle - fromAngle) / (TWO_PI / SEGMENTS)));
        float step = (toAngle - fromAngle) / segments;

        Matrix4f matrix = graphics.pose().last().pose();
        VertexConsumer buffer = graphics.bufferSource().getBuffer(RenderType.gui());
        for (int i = 0; i < segments; i++) {
            float a0 = fromAngle + step * i;
            float a1 = a0 + step;
            // x uses sin and y uses minus cos. Screen y points down, so angle 0 is straight up and
            // angles grow clockwise.
            float s0 = Mth.sin(a0), c0 = Mth.cos(a0);
            float s1 = Mth.sin(a1), c1 = Mth.cos(a1);
            // Quad: outer1, outer0, inner0, inner1.
            buffer.addVertex(matrix, cx + s1 * radiusOuter, cy - c1 * radiusOuter, 0f).setColor(color);
            buffer.addVertex(matrix, cx + s0 * radiusOuter, cy - c0 * radiusOuter, 0f).setColor(color);
            buffer.addVertex(matrix, cx + s0 * radiusInner, cy - c0 * radiusInner, 0f).setColor(color);
            buffer.addVertex(matrix, cx + s1 * radiusInner, cy - c1 * radiusInner, 0f).setColor(color);
        }
    }

    /** Per-channel linear blend of two ARGB colours, {@code t} in {@code [0,1]}. */
    private static int lerpColor(int from, int to, float t) {
        // The unsigned shift keeps alpha in 0..255 even though opaque colours are negative ints.
        // The other channels are masked instead.
        int a = Mth.lerpInt(t, from >>> 24, to >>> 24);
        int r = Mth.lerpInt(t, (from >> 16) & 0xFF, (to >> 16) & 0xFF);
        int g = Mth.lerpInt(t, (from >> 8) & 0xFF, (to >> 8) & 0xFF);
        int b = Mth.lerpInt(t, from & 0xFF, to & 0xFF);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
