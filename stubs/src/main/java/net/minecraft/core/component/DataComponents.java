// Stand-in of the host (Minecraft): the vanilla data component types the mod and the stand-in use.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<Component> ITEM_NAME = register("item_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
    public static final DataComponentType<FoodProperties> FOOD = register("food");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
    public static final DataComponentType<ItemContainerContents> CONTAINER = register("container");
    /** The song a jukebox plays for the item, by key. */
    public static final DataComponentType<ResourceKey<JukeboxSong>> JUKEBOX_PLAYABLE = register("jukebox_playable");

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name) {
        // Built without codecs, so codec() gives null; the game's types here are persistent, and
        // its JUKEBOX_PLAYABLE holds a JukeboxPlayable rather than a key.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name),
                DataComponentType.<T>builder().build());
    }
}
