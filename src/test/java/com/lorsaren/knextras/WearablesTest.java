/*
 * Checks the mod's wearable items and the Miners Might enchantment on a shared loaded client game,
 * ticking it so effects apply. beard builds a miner beard enchanted from the level's enchantment
 * registry. use equips a stack by using it from the selected slot, and afterTick reads an effect
 * after one tick. assertEffect compares amplifier, duration and particle visibility as one list.
 * undress runs before each test and empties the shared player's inventory and effects.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.enchantment.ModEnchantments;
import com.lorsaren.knextras.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 9 (wearables) and job 10 (Miners Might), through the loaded mod. */
class WearablesTest {
    /**
     * Static, so every test in the class uses the same player and the same inventory.
     */
    static final ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);
    static final ServerPlayer player = game.player();
    static final Inventory inv = player.getInventory();

    /** The beard enchanted with Miners Might, the enchantment the loaded game holds. */
    static ItemStack beard(int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // The enchantment is looked up in the level's registry, so the key must be present in the
        // loaded game's data or getOrThrow throws.
        enchantments.set(game.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.MINERS_MIGHT), level);
        ItemStack stack = new ItemStack(ModItems.MINERBEARD.get());
        // Stored as an immutable copy of the mutable set built above, at the requested level.
        stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        return stack;
    }

    /** The player takes the stack in hand and uses it. */
    static void use(ItemStack stack) {
        // The stack must be in the selected slot first, because the main-hand use below acts on
        // what is held there.
        inv.setItem(inv.selected, stack);
        stack.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    static MobEffectInstance afterTick(Holder<MobEffect> effect) {
        // Worn pieces apply their effects during a tick, so one tick runs before the effect is
        // read; the result is null if the effect is absent.
        game.tick(1);
        return player.getEffect(effect);
    }

    static void assertEffect(int amplifier, int duration, boolean visible, MobEffectInstance effect) {
        // Compared as lists so a failure shows all three values together.
        assertEquals(List.of(amplifier, duration, visible), List.of(effect.getAmplifier(), effect.getDuration(), effect.isVisible()));
    }

    @BeforeEach
    void undress() {
        inv.clearContent();
        // Effects left from the previous test would otherwise stay on the shared player.
        player.getActiveEffects().clear();
    }

    @Test
    void wornWearablesGrantTheirEffectsAndAreDrawnOnThePlayer() {
        ItemStack hat = new ItemStack(ModItems.CAPTAINHAT.get());
        // The hat is only held in hand here, not worn.
        inv.setItem(inv.selected, hat);
        // Carried with something that is not armour on the head, it grants nothing.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND));
        game.tick(1);
        // No effect after a tick shows that holding a wearable, or wearing a non-armour item on
        // the head, grants nothing.
        assertTrue(player.getActiveEffects().isEmpty());
        use(hat);
        use(new ItemStack(ModItems.BUNNYSLIPPERS.get()));
        // Each use moves the wearable out of the hand, so after the slippers the selected slot is
        // empty.
        assertTrue(inv.getSelected().isEmpty());
        game.tick(3);
        // The hat's effect is at amplifier 1 and the slippers' at 2, both without visible
        // particles.
        assertEffect(1, 498, false, player.getEffect(MobEffects.CONDUIT_POWER));
        assertEffect(2, 498, false, player.getEffect(MobEffects.JUMP));
        // The client draws its player: each worn piece through its GeckoLib renderer, model and texture.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // 0xF000F0 is the packed value for full block and sky light.
        game.client().playerRenderer().render(game.client().player(), new PoseStack(), buffers, 0xF000F0);
        // Each render type's texture path is cut to its file name by removing directories and the
        // .png suffix, giving one entry per worn piece.
        assertEquals(List.of("bunny_slippers", "captainhat"), buffers.getPending().keySet().stream()
                .map(type -> type.texture().getPath().replaceAll(".*/|\\.png", "")).toList());
        // Each of the two render types has eight pending entries.
        assertEquals(List.of(8, 8), buffers.getPending().values().stream().map(List::size).toList());
        // A second hat goes on the head and the first comes back into the hand.
        use(new ItemStack(ModItems.CROWN.get()));
        assertEquals(List.of(ModItems.CAPTAINHAT.get(), ModItems.CROWN.get()),
                List.of(inv.getSelected().getItem(), player.getItemBySlot(EquipmentSlot.HEAD).getItem()));
        // One tick after the swap, the crown's effect is at amplifier 3 with its full 500 ticks.
        assertEffect(3, 500, false, afterTick(MobEffects.HERO_OF_THE_VILLAGE));
    }

    @Test
    void minerBeardHasteFollowsMinersMight() {
        use(beard(3));
        // A Miners Might 3 beard gives Haste amplifier 8 for 220 ticks, read after one tick.
        assertEffect(8, 220, false, afterTick(MobEffects.DIG_SPEED));
        // A stronger hidden Haste is replaced only with at most 220 ticks left after the tick's
        // countdown; a visible one is kept.
        Object[][] cases = {{20, 221, false, 8, 220}, {20, 222, false, 20, 221}, {20, 201, true, 20, 200},
                {1, 500, true, 8, 220}, {8, 110, false, 8, 220}, {8, 111, false, 8, 110}};
        for (Object[] c : cases) {
            player.getActiveEffects().clear();
            // The constructor takes duration before amplifier, so c[1] comes before c[0]; the last
            // argument sets particle visibility from c[2].
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, (int) c[1], (int) c[0], false, (boolean) c[2]));
            MobEffectInstance haste = afterTick(MobEffects.DIG_SPEED);
            assertEquals(List.of(c[3], c[4]), List.of(haste.getAmplifier(), haste.getDuration()));
        }
        // Without Miners Might the beard gives amplifier 2.
        player.getActiveEffects().clear();
        use(new ItemStack(ModItems.MINERBEARD.get()));
        // An unenchanted beard still gives Haste, at amplifier 2.
        assertEquals(2, afterTick(MobEffects.DIG_SPEED).getAmplifier());
    }

    @Test
    void shiftShowsTheDescription() {
        Item.TooltipContext context = Item.TooltipContext.of(game.client().level());
        // The yellow prompt line that is expected while shift is up.
        Component shift = Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW);
        ItemStack balloon = new ItemStack(ModItems.BALLOON.get());
        Screen.setShiftDown(false);
        // With shift up, the tooltip holds only the name and the prompt.
        assertEquals(List.of(balloon.getHoverName(), shift), balloon.getTooltipLines(context, player, TooltipFlag.NORMAL));
        Screen.setShiftDown(true);
        // With shift held, the prompt is replaced by the item's description.
        assertEquals(List.of(balloon.getHoverName(), Component.translatable("item.lorsaren.balloon.desc")),
                balloon.getTooltipLines(context, player, TooltipFlag.NORMAL));
        ItemStack beard = beard(3);
        // The Miners Might 3 beard also adds an aqua Haste line with argument 9 after its
        // description.
        assertEquals(List.of(beard.getHoverName(), Component.translatable("item.lorsaren.minerbeard.desc"),
                Component.translatable("item.lorsaren.minerbeard.haste", 9).withStyle(ChatFormatting.AQUA)),
                beard.getTooltipLines(context, player, TooltipFlag.NORMAL));
    }
}
