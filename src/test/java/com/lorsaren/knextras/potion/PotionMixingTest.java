/*
 * Checks potion fluid under the default config: filling a potion mixes effects into it, and
 * filling food infuses it. start writes or deletes the config file and loads a fresh game; the
 * other config test classes call it and the static helpers so each class runs on its own settings.
 * fill builds a water fluid stack carrying potion contents, pours it through the item's fluid
 * capability and swaps in the resulting container; contents and key then read the outcome.
 */
package com.lorsaren.knextras.potion;

import static net.minecraft.world.effect.MobEffects.DIG_SPEED;
import static net.minecraft.world.effect.MobEffects.HARM;
import static net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN;
import static net.minecraft.world.effect.MobEffects.REGENERATION;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 17, 18 and 20: potion fluid mixes into potions and infuses food, by the config's rules. */
class PotionMixingTest {
    /**
     * A relative path, resolved against the working directory the game runs in.
     */
    static final Path CONFIG = Path.of("config", "lorsaren-common.toml");
    /**
     * The game from the first start, used by the eating test for its level and player.
     */
    static ModLoading.Loaded GAME;

    @BeforeAll
    static void firstStart() {
        // Passing null deletes any file, so the mod writes its defaults.
        GAME = start(null);
    }

    /** Writes the config file (none when null) in the game's directory, then starts the game. */
    static ModLoading.Loaded start(String toml) {
        try {
            // Deleting first means a file written by another class's start cannot carry over.
            Files.deleteIfExists(CONFIG);
            if (toml != null) {
                Files.createDirectories(CONFIG.getParent());
                Files.writeString(CONFIG, toml);
            }
        } catch (IOException e) {
            // Wrapped as unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        return ModLoading.load(Dist.CLIENT);
    }

    static MobEffectInstance fx(Holder<MobEffect> effect, int duration, int amplifier) {
        return new MobEffectInstance(effect, duration, amplifier);
    }

    static PotionContents of(MobEffectInstance... effects) {
        // No base potion and no custom colour; the effects are kept in the given order.
        return new PotionContents(Optional.empty(), Optional.empty(), List.of(effects));
    }

    static ItemStack stack(Item item, MobEffectInstance... effects) {
        ItemStack stack = new ItemStack(item);
        // Even with no effects the stack gets a contents component, holding an empty list.
        stack.set(DataComponents.POTION_CONTENTS, of(effects));
        return stack;
    }

    /** Fills stack[0] with potion fluid (plain water without effects) through its capability and
     * puts the filled stack in its place; returns the amount taken. */
    static int fill(ItemStack[] stack, int amount, MobEffectInstance... effects) {
        FluidStack fluid = new FluidStack(Fluids.WATER, amount);
        if (effects.length > 0) {
            // Effects are attached only when given, so a call without effects pours plain water.
            fluid.set(DataComponents.POTION_CONTENTS, of(effects));
        }
        IFluidHandlerItem handler = stack[0].getCapability(Capabilities.FluidHandler.ITEM);
        int taken = handler.fill(fluid, EXECUTE);
        // The handler's container may be a different stack from the one filled, so it is stored
        // back into the array for the caller.
        stack[0] = handler.getContainer();
        return taken;
    }

    static PotionContents contents(ItemStack[] stack) {
        return stack[0].get(DataComponents.POTION_CONTENTS);
    }

    static String key(Component c) {
        // Assumes a translatable name and throws a ClassCastException otherwise.
        return ((TranslatableContents) c.getContents()).getKey();
    }

    @Test
    void fillingAPotionMixesIt() throws IOException {
        // The first start wrote the config file: each of the eight values with its comment.
        String file = Files.readString(CONFIG);
        assertEquals(8, file.lines().filter(line -> line.contains(" = ")).count());
        assertTrue(file.contains("""
                #Millibuckets of potion fluid one mix takes; smaller fills are refused.
                # Default: 250
                # Range: 1 ~ 1000
                potionMixAmount = 250
                """), file);
        ItemStack[] potion = {stack(Items.POTION, fx(DIG_SPEED, 3600, 0))};
        // Of the 400 mB offered only 250 mB is taken.
        assertEquals(250, fill(potion, 400, fx(MOVEMENT_SLOWDOWN, 1800, 1)));
        // The slowness duration rises from 1800 to 3600, matching the longer effect under the
        // default duration mode.
        assertEquals(List.of(fx(DIG_SPEED, 3600, 0), fx(MOVEMENT_SLOWDOWN, 3600, 1)), contents(potion).customEffects());
        assertEquals(Optional.of(0xB6B8A5), contents(potion).customColor());
        assertEquals("item.lorsaren.mixed_potion", key(potion[0].getHoverName()));
        ItemStack[] splash = {stack(Items.SPLASH_POTION, fx(DIG_SPEED, 3600, 0))};
        fill(splash, 250, fx(MOVEMENT_SLOWDOWN, 1800, 1));
        assertEquals("item.lorsaren.mixed_splash_potion", key(splash[0].getHoverName()));
        // Water (no effects) into anything changes nothing and takes no fluid.
        ItemStack[] bread = {new ItemStack(Items.BREAD)};
        // The sum is 0 only if neither the potion nor the bread takes any water.
        assertEquals(0, fill(potion, 250) + fill(bread, 250));
        assertNull(contents(bread));
    }

    @Test
    void infusedFoodIsNamedListedTintedAndEaten() {
        ItemStack[] bread = {new ItemStack(Items.BREAD, 2)};
        // One 250 mB fill infuses both items of the stack of two.
        assertEquals(250, fill(bread, 250, fx(REGENERATION, 900, 0)));
        TranslatableContents name = (TranslatableContents) bread[0].getHoverName().getContents();
        assertEquals("item.lorsaren.infused_food", name.getKey());
        assertEquals("item.minecraft.bread", key((Component) name.getArgs()[0]));
        assertEquals(0xFFCD5CAB, Minecraft.getInstance().getItemColors().getColor(bread[0], 0));
        // A different effect is accepted, but repeating regeneration is refused.
        assertEquals(250, fill(bread, 250, fx(HARM, 1, 0)));
        assertEquals(0, fill(bread, 250, fx(REGENERATION, 900, 0)));
        List<String> tooltip = bread[0].getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)
                .stream().map(Component::getString).toList();
        assertEquals(List.of("potion.withDuration[effect.minecraft.regeneration, 0:45]", "effect.minecraft.instant_damage"),
                tooltip.subList(1, 3));

        // Eating it gives the timed effect and applies the instant one at once.
        ServerPlayer player = GAME.player();
        // Obsidian under the origin gives the player solid ground while eating.
        GAME.level().setBlockAndUpdate(BlockPos.ZERO.below(), Blocks.OBSIDIAN.defaultBlockState());
        player.setItemSlot(EquipmentSlot.MAINHAND, bread[0]);
        bread[0].getItem().use(GAME.level(), player, InteractionHand.MAIN_HAND);
        // Regeneration must stay absent for each of the 32 ticks, so the effect arrives only when
        // eating finishes.
        for (int i = 0; i < 32; i++) {
            assertFalse(player.hasEffect(REGENERATION));
            GAME.tick(1);
        }
        assertEquals(900, player.getEffect(REGENERATION).getDuration());
        assertFalse(player.hasEffect(HARM));
        assertEquals(14.0F, player.getHealth());
        // Of the two infused breads, one is eaten.
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void mixingRules() {
        // Stronger-of-same keeps II with the longer time.
        ItemStack[] potion = {stack(Items.POTION, fx(DIG_SPEED, 3600, 0))};
        // Amplifier 1 is kept, along with the longer duration of 3600.
        assertEquals(250, fill(potion, 250, fx(DIG_SPEED, 1800, 1)));
        assertEquals(List.of(fx(DIG_SPEED, 3600, 1)), contents(potion).customEffects());
        // Refusals: a partial fill, and a fill whose mix leaves the effects as they are.
        ItemStack[] two = {stack(Items.POTION, fx(DIG_SPEED, 3600, 0), fx(REGENERATION, 3600, 0))};
        // The sum is 0 only if both fills are refused: 100 mB is below 250 mB, and a weaker,
        // shorter haste leaves the two effects unchanged.
        assertEquals(0, fill(potion, 100, fx(REGENERATION, 900, 0)) + fill(two, 250, fx(DIG_SPEED, 100, 0)));
        assertEquals("item.minecraft.potion", key(two[0].getHoverName()));
        // Water takes on the effects and keeps its name.
        ItemStack[] water = {new ItemStack(Items.POTION)};
        // A plain water bottle has no effects, yet it takes the full 250 mB.
        assertEquals(250, fill(water, 250, fx(DIG_SPEED, 3600, 0)));
        assertEquals("item.minecraft.potion", key(water[0].getHoverName()));
    }
}
