// Stand-in of the host (Minecraft): a wearable item of an armour material for one body slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    /** Using the piece puts it on in its type's slot; what was worn there goes to the hand. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // This stub always swaps, but Minecraft refuses when the worn piece has Curse of Binding
        // (outside creative) or matches the held stack, and creative keeps the held item.
        ItemStack worn = player.getItemBySlot(type.slot);
        player.setItemSlot(type.slot, player.getItemInHand(hand));
        player.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, worn);
        return InteractionResultHolder.sidedSuccess(worn, level.isClientSide());
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public enum Type {
        HELMET("helmet", 11, EquipmentSlot.HEAD),
        CHESTPLATE("chestplate", 16, EquipmentSlot.CHEST),
        LEGGINGS("leggings", 15, EquipmentSlot.LEGS),
        BOOTS("boots", 13, EquipmentSlot.FEET),
        BODY("body", 16, EquipmentSlot.BODY);

        private final String name;
        private final int durabilityFactor;
        private final EquipmentSlot slot;

        Type(String name, int durabilityFactor, EquipmentSlot slot) {
            this.name = name;
            this.durabilityFactor = durabilityFactor;
            this.slot = slot;
        }

        public int getDurability(int multiplier) {
            return durabilityFactor * multiplier;
        }

        public String getName() {
            return name;
        }
    }
}
