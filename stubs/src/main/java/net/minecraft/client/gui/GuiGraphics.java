// Stand-in of the host (Minecraft): GUI drawing, recorded; a blitted texture must be on the class path.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.standin.ClientResources;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Nothing is rendered here. Each call only records a Draw, with its corner mapped through the
 * current pose, and getDrawn returns that list. Minecraft's GuiGraphics draws into buffers
 * instead.
 */
public class GuiGraphics {
    public record Draw(String kind, @Nullable ResourceLocation texture, int x, int y, int width, int height,
                       float u, float v, @Nullable Object content, int color) {}

    private final int guiWidth;
    private final int guiHeight;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final List<Draw> drawn = new ArrayList<>();

    public GuiGraphics(int guiWidth, int guiHeight, MultiBufferSource.BufferSource bufferSource) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        this.bufferSource = bufferSource;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public int guiHeight() {
        return guiHeight;
    }

    public PoseStack pose() {
        return pose;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    public void flush() {
        bufferSource.endBatch();
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height,
                     int textureWidth, int textureHeight) {
        ClientResources.require(atlasLocation);
        record("blit", atlasLocation, x, y, width, height, uOffset, vOffset, null, -1);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        record("fill", null, Math.min(minX, maxX), Math.min(minY, maxY), Math.abs(maxX - minX), Math.abs(maxY - minY), 0, 0, null, color);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        record("text", null, x, y, font.width(text), font.lineHeight, 0, 0, text, color);
        return x + font.width(text);
    }

    /**
     * dropShadow is ignored here, so no shadow is recorded; Minecraft draws one when it is true.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        int width = font.width(text.getString());
        record("text", null, x, y, width, font.lineHeight, 0, 0, text, color);
        return x + width;
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            record("item", null, x, y, 16, 16, 0, 0, stack, -1);
        }
    }

    /**
     * Tooltips are recorded at the mouse position as given, with no placement on screen.
     */
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        record("tooltip", null, mouseX, mouseY, 0, 0, 0, 0, text, -1);
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        record("tooltip", null, mouseX, mouseY, 0, 0, 0, 0, stack, -1);
    }

    public List<Draw> getDrawn() {
        return Collections.unmodifiableList(drawn);
    }

    private void record(String kind, @Nullable ResourceLocation texture, int x, int y, int width, int height,
                        float u, float v, @Nullable Object content, int color) {
        // Only the corner is transformed, so width and height stay unscaled whatever the pose
        // scale.
        Vector3f at = pose.last().pose().transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Draw(kind, texture, Math.round(at.x()), Math.round(at.y()), width, height, u, v, content, color));
    }
}
