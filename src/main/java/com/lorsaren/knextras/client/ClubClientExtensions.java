package com.lorsaren.knextras.client;

import com.lorsaren.knextras.item.custom.GolfClubItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Hooks the golf club's arm pose: registers {@link ClubClientExtensions} as the client item extension
 * for every {@link GolfClubItem}, whose {@code getArmPose} returns the modded {@link ClubArmPose}
 * while that item is in the <em>main hand</em>.
 */
@EventBusSubscriber(modid = "lorsaren", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClubClientExtensions implements IClientItemExtensions {
    /**
     * One stateless instance serves every club item.
     */
    private static final ClubClientExtensions INSTANCE = new ClubClientExtensions();

    /**
     * Null tells the renderer to use the default pose. ClubArmPose.get also returns null if the
     * pose could not be resolved, so both hands then fall back.
     */
    @Override
    @Nullable
    public HumanoidModel.ArmPose getArmPose(
        LivingEntity entity, InteractionHand hand,
        ItemStack stack) {
        // Only the main hand gets the club pose; the off-hand falls back to the default pose.
        return hand == InteractionHand.MAIN_HAND ? ClubArmPose.get() : null;
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Scanning the item registry picks up every GolfClubItem without listing them. Items must
        // already be registered when this event fires.
        var clubs = BuiltInRegistries.ITEM.stream()
            .filter(item -> item instanceof GolfClubItem)
            .toArray(Item[]::new);
        // registerItem is called only when at least one club exists.
        if (clubs.length > 0) {
            event.registerItem(INSTANCE, clubs);
        }
    }
}
