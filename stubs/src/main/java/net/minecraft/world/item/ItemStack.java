// Stand-in of the host (Minecraft): a count of one item with its own data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack();

    @Nullable
    private final Item item;
    private int count;

    private final PatchedDataComponentMap components;

    private ItemStack() {
        this.item = null;
        this.count = 0;
        this.components = new PatchedDataComponentMap(DataComponentMap.EMPTY);
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new PatchedDataComponentMap(this.item.components());
    }

    private ItemStack(Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack taken = copyWithCount(n);
        shrink(n);
        return taken;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    /**
     * Reads only the item's default. Minecraft reads the stack's own max stack size component, so
     * a patch can change it, and its isStackable also rejects damaged items.
     */
    public int getMaxStackSize() {
        return getItem().getDefaultMaxStackSize();
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1;
    }

    @Override
    public DataComponentMap getComponents() {
        return components;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return this == EMPTY ? null : components.set(type, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void applyComponents(DataComponentMap map) {
        for (DataComponentType type : map.keySet()) {
            set(type, map.get(type));
        }
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() && b.isEmpty();
        }
        return a.item == b.item && a.components.equals(b.components);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @Nullable
    public <T> T getCapability(ItemCapability<T, Void> capability) {
        return RegisterCapabilitiesEvent.lookup(capability, this, null);
    }

    /**
     * The format belongs to this stub. Every component with a codec, defaults included, is stored
     * as a JSON string under its type id. Minecraft writes only the stack's component patch as
     * NBT, and marks removed components as well.
     */
    public CompoundTag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        CompoundTag tag = new CompoundTag();
        tag.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
        tag.putInt("count", count);
        CompoundTag saved = new CompoundTag();
        for (DataComponentType<?> type : components.keySet()) {
            String json = encodeComponent(type);
            if (json != null) {
                saved.putString(String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)), json);
            }
        }
        if (!saved.isEmpty()) {
            tag.put("components", saved);
        }
        return tag;
    }

    @Nullable
    private <T> String encodeComponent(DataComponentType<T> type) {
        T value = components.get(type);
        return type.codec() == null || value == null ? null : type.codec().encode(value).toString();
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (!tag.contains("id")) {
            return EMPTY;
        }
        ResourceLocation id = parseId(tag.getString("id"));
        Item item = id == null ? null : BuiltInRegistries.ITEM.get(id);
        if (item == null || item == Items.AIR) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, tag.contains("count") ? tag.getInt("count") : 1);
        CompoundTag saved = tag.getCompound("components");
        for (String key : saved.getAllKeys()) {
            ResourceLocation typeId = parseId(key);
            DataComponentType<?> type = typeId == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.get(typeId);
            if (type != null && type.codec() != null) {
                stack.decodeComponent(type, saved.getString(key));
            }
        }
        return stack;
    }

    @Nullable
    private static ResourceLocation parseId(String id) {
        try {
            return ResourceLocation.parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private <T> void decodeComponent(DataComponentType<T> type, String json) {
        set(type, type.codec().decode(JsonParser.parseString(json)));
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId();
    }

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        if (custom != null) {
            return custom;
        }
        Component itemName = get(DataComponents.ITEM_NAME);
        return itemName != null ? itemName : getItem().getName(this);
    }

    /**
     * Only the hover name, the item's own lines and the event are included. Minecraft also adds
     * lines such as enchantments, attribute modifiers and durability.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    /**
     * Delegates straight to the item. Minecraft first refuses building in adventure mode unless
     * the stack may be placed on that block, and it counts a successful use as a statistic.
     */
    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public void inventoryTick(Level level, Entity entity, int slotId, boolean isSelected) {
        if (!isEmpty()) {
            getItem().inventoryTick(this, level, entity, slotId, isSelected);
        }
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem() + (components.isPatched() ? " " + components.keySet() : "");
    }
}
