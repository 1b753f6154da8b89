/*
 * Stores a maximum damage per item and scales it by swing charge time, from 5% of that maximum at
 * zero ticks to all of it at MAX_CHARGE_TICKS.
 */
package com.lorsaren.knextras.item.custom;

import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;

public class GolfClubItem extends Item {
    public static final int MAX_CHARGE_TICKS = 40;
    public static final float MIN_DAMAGE_FACTOR = 0.05f;
    private final float maxAttackDamage;

    public GolfClubItem(float maxAttackDamage, Properties properties) {
        super(properties);

        this.maxAttackDamage = maxAttackDamage;
    }

    public float getMaxAttackDamage() {
        return maxAttackDamage;
    }

    public float getChargedDamage(int chargeTicks) {
        // Example: 20 ticks gives progress 0.5 and factor 0.05 + 0.95 × 0.5 = 0.525; negative or
        // over-40 tick counts clamp.
        float progress = Mth.clamp(chargeTicks / (float) MAX_CHARGE_TICKS, 0.0f, 1.0f);
        return maxAttackDamage * (MIN_DAMAGE_FACTOR + ((1.0f - MIN_DAMAGE_FACTOR) * progress));
    }
}
