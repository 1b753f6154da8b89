// Stand-in of the host (Minecraft): an item kind with its default data components and behaviour hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final DataComponentMap components;
    private final int maxStackSize;
    @Nullable
    private String descriptionId;

    public Item(Properties properties) {
        DataComponentMap.Builder builder = DataComponentMap.builder();
        properties.components.forEach((type, value) -> setUnchecked(builder, type, value));
        this.components = builder.build();
        this.maxStackSize = properties.maxStackSize;
    }

    @SuppressWarnings("unchecked")
    private static <T> void setUnchecked(DataComponentMap.Builder builder, DataComponentType<T> type, Object value) {
        builder.set(type, (T) value);
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    public DataComponentMap components() {
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
            if (id == null) {
                return "item.unregistered";
            }
            descriptionId = id.toLanguageKey("item");
        }
        return descriptionId;
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    /**
     * Starts eating whenever the stack has food, even at full hunger. Minecraft first checks that
     * the player can eat, unless the food is always edible.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (player.getItemInHand(hand).has(DataComponents.FOOD)) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(player.getItemInHand(hand));
        }
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? food.eatDurationTicks() : 0;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            if (entity instanceof Player player) {
                player.foodLevel = Math.min(player.foodLevel + food.nutrition(), 20);
                player.saturationLevel = Math.min(player.saturationLevel + food.saturation(), player.foodLevel);
            }
            if (!level.isClientSide()) {
                for (FoodProperties.PossibleEffect effect : food.effects()) {
                    if (level.getRandom().nextFloat() < effect.probability()) {
                        entity.addEffect(effect.effect());
                    }
                }
            }
            if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
                stack.shrink(1);
            }
        }
        return stack;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };

        /**
         * Always gives EMPTY and ignores the level. Minecraft's context carries the level's
         * registries, tick rate and map data.
         */
        static TooltipContext of(@Nullable Level level) {
            return EMPTY;
        }
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new java.util.LinkedHashMap<>();
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /**
         * The damage value is ignored. Minecraft also sets the max-damage and damage components,
         * so stacks here never wear out.
         */
        public Properties durability(int maxDamage) {
            return stacksTo(1);
        }

        /**
         * Does nothing here. Minecraft adds the fire-resistant component, so the item survives
         * fire and lava.
         */
        public Properties fireResistant() {
            return this;
        }

        public Properties food(FoodProperties food) {
            return component(DataComponents.FOOD, food);
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return component(DataComponents.JUKEBOX_PLAYABLE, song);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
