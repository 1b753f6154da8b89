/*
 * Restarts the game with an edited config file and checks that potion filling follows its values:
 * 500 mB per mix, the shortest duration, refusal of shared effects, no rename, and food infusion
 * turned off. The fill, stack, fx, contents and key helpers come from PotionMixingTest.
 */
package com.lorsaren.knextras.potion;

import static com.lorsaren.knextras.potion.PotionMixingTest.contents;
import static com.lorsaren.knextras.potion.PotionMixingTest.fill;
import static com.lorsaren.knextras.potion.PotionMixingTest.fx;
import static com.lorsaren.knextras.potion.PotionMixingTest.key;
import static com.lorsaren.knextras.potion.PotionMixingTest.stack;
import static net.minecraft.world.effect.MobEffects.DIG_SPEED;
import static net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN;
import static net.minecraft.world.effect.MobEffects.REGENERATION;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 17 and 18 by a config file the player edited before the start. */
class EditedConfigTest {
    @BeforeAll
    static void start() {
        // start replaces any earlier config file with this text before loading, so the game reads
        // these values at load time.
        PotionMixingTest.start("""
                potionMixAmount = 500
                potionMixDurationMode = "SHORTEST"
                potionMixBlockSharedEffects = true
                potionMixRename = false
                foodInfusionEnabled = false
                """);
    }

    @Test
    void theFileSetsTheMixingRules() {
        // 250 mB is too little; a shared effect is refused; a mix takes 500 mB, the shorter time and no new name.
        ItemStack[] potion = {stack(Items.POTION, fx(DIG_SPEED, 3600, 0))};
        // The sum is 0 only if both fills take nothing: 250 mB is below the 500 mB amount, and the
        // second fill shares the effect already in the potion.
        assertEquals(0, fill(potion, 250, fx(MOVEMENT_SLOWDOWN, 1800, 1)) + fill(potion, 500, fx(DIG_SPEED, 100, 1)));
        // Of the 600 mB offered only 500 mB is taken.
        assertEquals(500, fill(potion, 600, fx(MOVEMENT_SLOWDOWN, 1800, 1)));
        // Both effects take the shorter duration, 1800 of 3600 and 1800.
        assertEquals(List.of(fx(DIG_SPEED, 1800, 0), fx(MOVEMENT_SLOWDOWN, 1800, 1)), contents(potion).customEffects());
        assertEquals("item.minecraft.potion", key(potion[0].getHoverName()));
        ItemStack[] bread = {new ItemStack(Items.BREAD)};
        // With infusion off, the bread takes no fluid.
        assertEquals(0, fill(bread, 500, fx(REGENERATION, 900, 0)));
    }
}
