/*
 * Defines wearable cosmetic items as nested subclasses of ModArmorItem, each passing material,
 * slot type, item properties and model and texture paths straight to that base class. CaptainHat
 * through BunnySlippers override inventoryTick to call the inherited evaluateArmorEffects on the
 * server side only. They also override hasPlayerCorrectArmorOn to check one fixed armour slot for
 * the given material. The same classes build a tooltip that shows the description only while Shift
 * is held. MinerBeard also overrides addEffectToPlayer to keep a particle-free Haste effect whose
 * strength follows an enchantment on the worn helmet.
 */
package com.lorsaren.knextras.item.custom;

import com.lorsaren.knextras.enchantment.ModEnchantments;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Holds no state or methods of its own; it only groups the item classes as static nested types.
 */
public class ModArmorItems {

    //Hats
    public static class CaptainHat extends ModArmorItem {

        /**
         * Forwards every argument unchanged; every class in this file uses this same constructor
         * shape.
         */
        public CaptainHat(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            // inventoryTick fires for this stack in whatever inventory slot it occupies, so the
            // call itself does not check that the hat is on the head. The isClientSide test keeps
            // effect changes on the logical server.
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        /**
         * Armor slot 3 is the head slot. The check passes only when the item worn there has the
         * given material; an empty slot or an item that is not armour fails.
         */
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            // getArmor indexes the armour slots from feet at 0 to head at 3.
            ItemStack helmetStack = player.getInventory().getArmor(3);

            if (helmetStack.getItem() instanceof ArmorItem armorItem) {
                // Holders are compared with ==, so this matches only when the worn item's material
                // holder is the same instance passed in.
                return armorItem.getMaterial() == material;
            }

            return false;
        }
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
            // Screen.hasShiftDown reads the client keyboard when the tooltip is built, so one
            // tooltip shows either the description or the yellow Shift hint, never both.
            if (Screen.hasShiftDown()) {
                components.add(Component.translatable("item.lorsaren.captainhat.desc"));
            } else {
                components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
            }
            // The base tooltip is appended last, so its lines appear below the ones added here.
            super.appendHoverText(stack, context, components, flag);
        }
    }
    /**
     * Behaves exactly like CaptainHat, with server-side evaluation each tick, a head-slot material
     * check and a Shift-gated tooltip; only the description key differs.
     */
    public static class Crown extends ModArmorItem {

        public Crown(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            ItemStack helmetStack = player.getInventory().getArmor(3);

            if (helmetStack.getItem() instanceof ArmorItem armorItem) {
                return armorItem.getMaterial() == material;
            }

            return false;
        }
       @Override
       public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
           if (Screen.hasShiftDown()) {
               components.add(Component.translatable("item.lorsaren.crown.desc"));
           } else {
               components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
           }
           super.appendHoverText(stack, context, components, flag);
       }
    }
    /**
     * Another CaptainHat twin that differs only in its description key; a change to the shared
     * head-slot logic has to be made in each copy.
     */
    public static class BunnyEars extends ModArmorItem {
        public BunnyEars(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            ItemStack helmetStack = player.getInventory().getArmor(3);

            if (helmetStack.getItem() instanceof ArmorItem armorItem) {
                return armorItem.getMaterial() == material;
            }

            return false;
        }
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
            if (Screen.hasShiftDown()) {
                components.add(Component.translatable("item.lorsaren.bunnyears.desc"));
            } else {
                components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
            }
            super.appendHoverText(stack, context, components, flag);
        }
    }
    /**
     * Same pattern again, with its own description key.
     */
    public static class Balloon extends ModArmorItem {
        public Balloon(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            ItemStack helmetStack = player.getInventory().getArmor(3);

            if (helmetStack.getItem() instanceof ArmorItem armorItem) {
                return armorItem.getMaterial() == material;
            }

            return false;
        }
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
            if (Screen.hasShiftDown()) {
                components.add(Component.translatable("item.lorsaren.balloon.desc"));
            } else {
                components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
            }
            super.appendHoverText(stack, context, components, flag);
        }
    }
    /**
     * Uses the same tick, head-slot check and tooltip pattern as the other hats, and also drives
     * Haste from the helmet's enchantment.
     */
    public static class MinerBeard extends ModArmorItem {
        /**
         * Length in ticks of each Haste grant, about 11 seconds at 20 ticks per second. It also
         * limits which existing Haste may be removed and sets the refresh point at half its
         * length.
         */
        private static final int HASTE_DURATION = 220;

        public MinerBeard(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }

        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            ItemStack helmetStack = player.getInventory().getArmor(3);

            if (helmetStack.getItem() instanceof ArmorItem armorItem) {
                return armorItem.getMaterial() == material;
            }

            return false;
        }
        @Override
        public void addEffectToPlayer(Player player, List<MobEffectInstance> effects) {
            // Reads whatever stack sits in the head slot rather than this item's own stack, so the
            // enchantment on the worn helmet decides the amplifier.
            ItemStack helmetStack = player.getInventory().getArmor(3);
            int targetAmplifier = ModEnchantments.hasteAmplifier(helmetStack);
            MobEffectInstance current = player.getEffect(MobEffects.DIG_SPEED);
            // A Haste stronger than the target is dropped only if its particles are hidden and at
            // most 220 ticks remain, which matches what this method itself grants; a visible or
            // longer effect is left alone. Example: target 0, current amplifier 2, hidden, 150
            // ticks left, so it is removed and current becomes null.
            if (current != null && current.getAmplifier() > targetAmplifier && !current.isVisible() && current.getDuration() <= HASTE_DURATION) {
                player.removeEffect(MobEffects.DIG_SPEED);
                current = null;
            }

            // Re-grants when there is no Haste, when it is weaker than the target, or when fewer
            // than 110 ticks remain. That refreshes the effect well before it expires without
            // re-adding it every tick. Example: amplifier 1 with 100 ticks left and target 1 gives
            // 100 < 110, so it resets to 220.
            if (current == null || current.getAmplifier() < targetAmplifier || current.getDuration() < HASTE_DURATION / 2) {
                // The flags after the amplifier are ambient false, particles false and icon true,
                // so the HUD icon shows but no particles do; the hidden particles are what the
                // removal check above tests for.
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, HASTE_DURATION, targetAmplifier, false, false, true));
            }
        }
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
            if (Screen.hasShiftDown()) {
                components.add(Component.translatable("item.lorsaren.minerbeard.desc"));
                // Reads the level from the hovered stack itself, not from the head slot, so the
                // tooltip describes this item even when it is not worn.
                int mightLevel = ModEnchantments.level(stack);
                // Adding 1 turns the zero-based amplifier into the number shown, so amplifier 0
                // appears as 1.
                components.add(Component.translatable("item.lorsaren.minerbeard.haste",
                        ModEnchantments.amplifierForLevel(mightLevel) + 1)
                        .withStyle(ChatFormatting.AQUA));
            } else {
                components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
            }
            super.appendHoverText(stack, context, components, flag);
        }
    }
    /**
     * Same pattern as the hats, but its armour check looks at the feet slot instead of the head.
     */
    public static class BunnySlippers extends ModArmorItem {
        public BunnySlippers(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
        @Override
        public void inventoryTick(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
            if (pEntity instanceof Player player && !pLevel.isClientSide()) {
                evaluateArmorEffects(player);
            }
        }
        @Override
        public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
            // Index 0 is the feet slot, the other end of the range the head items use.
            ItemStack boots = player.getInventory().getArmor(0);

            // An empty boots slot or a non-armour item fails the instanceof test and the method
            // returns false.
            if (boots.getItem() instanceof ArmorItem armorItem) {
                return armorItem.getMaterial() == material;
            }

            return false;
        }
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag) {
            if (Screen.hasShiftDown()) {
                components.add(Component.translatable("item.lorsaren.bunny_slippers.desc"));
            } else {
                components.add(Component.translatable("item.global.shift").withStyle(ChatFormatting.YELLOW));
            }
            super.appendHoverText(stack, context, components, flag);
        }
    }
    /**
     * From here to the end each class only forwards its constructor. Their tooltip, tick behaviour
     * and slot check are whatever ModArmorItem provides, and none of them calls
     * evaluateArmorEffects itself.
     */
    public static class Earmuffs extends ModArmorItem {
        public Earmuffs(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class Antlers extends ModArmorItem {
        public Antlers(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class SleepingBlueFox extends ModArmorItem {
        public SleepingBlueFox(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class SleepingOrangeFox extends ModArmorItem {
        public SleepingOrangeFox(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class FloppingJoob extends ModArmorItem {
        public FloppingJoob(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class HangingBrownCat extends ModArmorItem {
        public HangingBrownCat(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class HangingJoob extends ModArmorItem {
        public HangingJoob(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }

    //Hats
    public static class WitchHatGreen extends ModArmorItem {
        /**
         * Listed under the second Hats marker but built the same way, with no overrides and all
         * behaviour inherited.
         */
        public WitchHatGreen(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class WitchHatRed extends ModArmorItem {
        public WitchHatRed(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class WitchHatPurple extends ModArmorItem {
        public WitchHatPurple(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class MushroomFairyBig extends ModArmorItem {
        public MushroomFairyBig(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class MushroomFairy extends ModArmorItem {
        public MushroomFairy(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class RaqbitsCactusHat extends ModArmorItem {
        public RaqbitsCactusHat(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    public static class MageHat extends ModArmorItem {
        public MageHat(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    /**
     * Has no feet-slot override like the one BunnySlippers adds, so any slot check comes from the
     * base class.
     */
    public static class ChickenSlippers extends ModArmorItem {
        public ChickenSlippers(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
    /**
     * Last of the constructor-only classes; a new cosmetic can follow this shape and add overrides
     * only when it needs effects or a tooltip.
     */
    public static class MiniMush extends ModArmorItem {
        public MiniMush(Holder<ArmorMaterial> material, Type type, Properties settings, String modelPath, String texturePath) {
            super(material, type, settings, modelPath, texturePath);
        }
    }
}
