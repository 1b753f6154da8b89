/*
 * A ball entity that takes all its behaviour from AbstractBallEntity and only supplies a fixed
 * physics profile and a reduced scale.
 */
package com.lorsaren.knextras.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class PoolBallEntity extends AbstractBallEntity implements GeoEntity {
    /**
     * Built once and handed to every pool ball, so a change here affects all of them.
     */
    public static final BallPhysics PHYSICS = new BallPhysics(
            0.165,
            0.5,
            0.8,
            0.99,
            0.06,
            0.02,
            0.0045,
            0.22,
            1.60,
            0.045);

    /**
     * The common ball attributes, with SCALE set to 0.250.
     */
    public static AttributeSupplier setAttributes() {
        return AbstractBallEntity.createBallAttributes().add(Attributes.SCALE, 0.250).build();
    }

    public PoolBallEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel, PHYSICS);
    }
}
