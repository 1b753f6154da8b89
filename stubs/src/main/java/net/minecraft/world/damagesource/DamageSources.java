// Stand-in of the host (Minecraft): makes the damage sources entities and effects use.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    /**
     * Untyped and new per call here; vanilla's fall and magic sources are typed and cached.
     */
    public DamageSource fall() {
        return new DamageSource();
    }

    public DamageSource flyIntoWall() {
        return new DamageSource();
    }

    public DamageSource magic() {
        return new DamageSource();
    }

    public DamageSource indirectMagic(Entity source, @Nullable Entity indirect) {
        return new DamageSource(source, indirect);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(player, player);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource(projectile, thrower);
    }
}
