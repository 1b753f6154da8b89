package com.lorsaren.knextras.item.custom;

import com.lorsaren.knextras.client.renderer.ArmorRenderer;
import com.lorsaren.knextras.item.ModArmorMaterials;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base of every wearable: a GeckoLib armour piece drawn from its own model and texture, whose
 * material may grant effects while worn.
 */
public class ModArmorItem extends ArmorItem implements GeoItem {
    /**
     * Every wearable plays this animation from the shared animations/armor_animation.json.
     */
    static final String ANIMATION_IDLE = "animation.armor.idle";

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String modelName;
    private final String textureName;

    public ModArmorItem(Holder<ArmorMaterial> material, Type type, Properties settings, String modelName, String textureName) {
        super(material, type, settings);
        this.modelName = modelName;
        this.textureName = textureName;
    }

    /**
     * Applies the effects of every material in MATERIAL_TO_EFFECT_MAP that the player is wearing
     * correctly.
     */
    public void evaluateArmorEffects(Player player) {
        for (Map.Entry<Holder<ArmorMaterial>, List<MobEffectInstance>> entry : ModArmorMaterials.MATERIAL_TO_EFFECT_MAP.entrySet()) {
            if (hasPlayerCorrectArmorOn(entry.getKey(), player)) {
                addEffectToPlayer(player, entry.getValue());
            }
        }
    }

    /**
     * Gives the player each effect it does not have yet; an effect it already has is left as it is.
     */
    public void addEffectToPlayer(Player player, List<MobEffectInstance> effects) {
        for (MobEffectInstance effect : effects) {
            if (!player.hasEffect(effect.getEffect())) {
                player.addEffect(new MobEffectInstance(effect));
            }
        }
    }

    /**
     * True when any worn armour piece has the given material.
     */
    public boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> material, Player player) {
        for (ItemStack armorStack : player.getInventory().armor) {
            if (armorStack.getItem() instanceof ArmorItem armorItem && armorItem.getMaterial() == material) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private ArmorRenderer renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack, @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                // Built on first use, so the client renderer classes load only where it is drawn.
                if (this.renderer == null) {
                    this.renderer = new ArmorRenderer(modelName, textureName);
                }
                return this.renderer;
            }
        });
    }

    private PlayState predicate(AnimationState<ModArmorItem> animationState) {
        animationState.getController().setAnimation(RawAnimation.begin().then(ANIMATION_IDLE, Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
