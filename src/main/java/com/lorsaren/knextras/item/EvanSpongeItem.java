/*
 * Block item for the sponge whose tooltip reports the lava stored on the stack. The amount comes
 * from a data component on the stack and is shown against the sponge block's capacity.
 */
package com.lorsaren.knextras.item;

import com.lorsaren.knextras.block.custom.EvanSponge;
import com.lorsaren.knextras.component.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class EvanSpongeItem extends BlockItem {
    public EvanSpongeItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // A stack without the component reads as 0, so a freshly made sponge falls into the empty
        // branch.
        int storedLava = stack.getOrDefault(ModDataComponents.STORED_LAVA.get(), 0);
        // Any amount of zero or less shows the empty tooltip.
        if (storedLava > 0) {
            // CAPACITY is passed alongside the stored amount, e.g. arguments 5 and 16 for a
            // stack holding 5.
            tooltipComponents.add(Component.translatable("tooltip.lorsaren.evan_sponge.filled", storedLava, EvanSponge.CAPACITY).withStyle(ChatFormatting.GOLD));
        } else {
            tooltipComponents.add(Component.translatable("tooltip.lorsaren.evan_sponge.empty").withStyle(ChatFormatting.GRAY));
        }

        // The superclass is called last, so the sponge's line comes before any lines it adds.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
