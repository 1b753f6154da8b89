/*
 * Restarts with potion mixing off, average durations, an out-of-range infusion amount and no tint,
 * then checks a potion fill and a bread infusion.
 */
package com.lorsaren.knextras.potion;

import static com.lorsaren.knextras.potion.PotionMixingTest.contents;
import static com.lorsaren.knextras.potion.PotionMixingTest.fill;
import static com.lorsaren.knextras.potion.PotionMixingTest.fx;
import static com.lorsaren.knextras.potion.PotionMixingTest.stack;
import static net.minecraft.world.effect.MobEffects.DIG_SPEED;
import static net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 17, 18 and 20 by a config file with potion mixing off, the average time and no tint. */
class MixingOffConfigTest {
    @BeforeAll
    static void start() {
        PotionMixingTest.start("""
                potionMixingEnabled = false
                potionMixDurationMode = "AVERAGE"
                foodInfusionAmount = -3
                foodInfusionTint = false
                """);
    }

    @Test
    void theFileSetsTheInfusionRules() {
        ItemStack[] potion = {stack(Items.POTION, fx(DIG_SPEED, 3600, 0))};
        // With mixing off, the potion takes no fluid at all.
        assertEquals(0, fill(potion, 250, fx(MOVEMENT_SLOWDOWN, 1800, 1)));
        // The amount out of its range is read as its default, 250 mB.
        ItemStack[] bread = {stack(Items.BREAD, fx(DIG_SPEED, 3600, 0))};
        // Of the 1000 mB offered only 250 mB is taken.
        assertEquals(250, fill(bread, 1000, fx(MOVEMENT_SLOWDOWN, 1800, 1)));
        // The average of 3600 and 1800 is 2700, and both effects receive it.
        assertEquals(List.of(fx(DIG_SPEED, 2700, 0), fx(MOVEMENT_SLOWDOWN, 2700, 1)), contents(bread).customEffects());
        // Colour -1 means the item is drawn untinted.
        assertEquals(-1, Minecraft.getInstance().getItemColors().getColor(bread[0], 0));
    }
}
