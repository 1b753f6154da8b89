// Stand-in of the host (Minecraft): a wearable item of an armour material for one body slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public enum Type {
        HELMET("helmet", 11),
        CHESTPLATE("chestplate", 16),
        LEGGINGS("leggings", 15),
        BOOTS("boots", 13),
        BODY("body", 16);

        private final String name;
        private final int durabilityFactor;

        Type(String name, int durabilityFactor) {
            this.name = name;
            this.durabilityFactor = durabilityFactor;
        }

        public int getDurability(int multiplier) {
            return durabilityFactor * multiplier;
        }

        public String getName() {
            return name;
        }
    }
}
