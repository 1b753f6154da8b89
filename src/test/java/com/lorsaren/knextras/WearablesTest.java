package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.enchantment.ModEnchantments;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.item.custom.ModArmorItem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** Job 9 (wearables) and job 10 (Miners Might), through the loaded mod. */
class WearablesTest {
    static final ModLoading.Loaded game = ModLoading.load(Dist.CLIENT);
    static final ServerPlayer player = game.player();
    static final Inventory inv = player.getInventory();

    /** The beard enchanted with Miners Might, the enchantment the loaded game holds. */
    static ItemStack beard(int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(game.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.MINERS_MIGHT), level);
        ItemStack stack = new ItemStack(ModItems.MINERBEARD.get());
        stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        return stack;
    }

    static MobEffectInstance afterTick(Holder<MobEffect> effect) {
        inv.tick();
        return player.getEffect(effect);
    }

    static void assertEffect(int amplifier, int duration, boolean visible, MobEffectInstance effect) {
        assertEquals(List.of(amplifier, duration, visible), List.of(effect.getAmplifier(), effect.getDuration(), effect.isVisible()));
    }

    @BeforeEach
    void undress() {
        inv.clearContent();
        player.getActiveEffects().clear();
    }

    @Test
    void wornWearablesGrantTheirEffectsAndRender() {
        inv.setItem(inv.selected, new ItemStack(ModItems.BALLOON.get()));
        inv.tick();
        assertTrue(player.getActiveEffects().isEmpty());
        inv.armor.set(3, inv.removeItemNoUpdate(inv.selected));
        inv.armor.set(0, new ItemStack(ModItems.BUNNYSLIPPERS.get()));
        assertEffect(2, 500, false, afterTick(MobEffects.SLOW_FALLING));
        assertEffect(2, 500, false, player.getEffect(MobEffects.JUMP));
        inv.armor.set(3, new ItemStack(ModItems.CROWN.get()));
        assertEffect(3, 500, false, afterTick(MobEffects.HERO_OF_THE_VILLAGE));
        // Each wearable's GeckoLib renderer draws it from its model, texture and the shared animation.
        int rendered = 0;
        for (Item item : StartTest.own(BuiltInRegistries.ITEM)) {
            if (item instanceof ModArmorItem armor) {
                ItemStack stack = new ItemStack(item);
                armor.createGeoRenderer(provider -> ((GeoArmorRenderer<?>) provider.getGeoArmorRenderer(player, stack, EquipmentSlot.HEAD, null))
                        .renderArmor(player, stack, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0));
                rendered++;
            }
        }
        assertEquals(22, rendered);
    }

    @Test
    void minerBeardHasteFollowsMinersMight() {
        inv.armor.set(3, beard(3));
        assertEffect(8, 220, false, afterTick(MobEffects.DIG_SPEED));
        // A stronger hidden Haste is replaced only with at most 220 ticks left; a visible one is kept.
        Object[][] cases = {{20, 220, false, 8, 220}, {20, 221, false, 20, 221}, {20, 200, true, 20, 200},
                {1, 500, true, 8, 220}, {8, 109, false, 8, 220}, {8, 110, false, 8, 110}};
        for (Object[] c : cases) {
            player.getActiveEffects().clear();
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, (int) c[1], (int) c[0], false, (boolean) c[2]));
            MobEffectInstance haste = afterTick(MobEffects.DIG_SPEED);
            assertEquals(List.of(c[3], c[4]), List.of(haste.getAmplifier(), haste.getDuration()));
        }
        // Without Miners Might the beard gives amplifier 2.
        player.getActiveEffects().clear();
        inv.armor.set(3, new ItemStack(ModItems.MINERBEARD.get()));
        assertEquals(2, afterTick(MobEffects.DIG_SPEED).getAmplifier());
    }

    @Test
    void shiftShowsTheDescription() {
        Item.TooltipContext context = Item.TooltipContext.of(game.client().level());
        Component shift = Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW);
        ItemStack balloon = new ItemStack(ModItems.BALLOON.get());
        Screen.setShiftDown(false);
        assertEquals(List.of(balloon.getHoverName(), shift), balloon.getTooltipLines(context, player, TooltipFlag.NORMAL));
        Screen.setShiftDown(true);
        assertEquals(List.of(balloon.getHoverName(), Component.translatable("item.lorsaren.balloon.desc")),
                balloon.getTooltipLines(context, player, TooltipFlag.NORMAL));
        ItemStack beard = beard(3);
        assertEquals(List.of(beard.getHoverName(), Component.translatable("item.lorsaren.minerbeard.desc"),
                Component.translatable("item.lorsaren.minerbeard.haste", 9).withStyle(ChatFormatting.AQUA)),
                beard.getTooltipLines(context, player, TooltipFlag.NORMAL));
    }
}
