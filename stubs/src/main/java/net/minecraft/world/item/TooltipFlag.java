// Stand-in of the host (Minecraft): whether a tooltip is shown in advanced and/or creative form.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
