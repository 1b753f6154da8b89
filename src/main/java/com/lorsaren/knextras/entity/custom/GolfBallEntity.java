/*
 * Builds a ball entity from AbstractBallEntity, passing one fixed physics set and halving its size
 * through the scale attribute.
 */
package com.lorsaren.knextras.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class GolfBallEntity extends AbstractBallEntity implements GeoEntity {
    /**
     * Static, so every golf ball shares this one BallPhysics, handed to the superclass in the
     * constructor.
     */
    public static final BallPhysics PHYSICS = new BallPhysics(
            0.046,
            0.45,
            0.70,
            0.80,
            0.20,
            0.10,
            0.0048,
            0.22,
            2.0,
            0.015

    );

    public static AttributeSupplier setAttributes() {
        // Scale 0.5 is added on top of the shared ball attributes.
        return AbstractBallEntity.createBallAttributes().add(Attributes.SCALE, 0.5).build();
    }

    public GolfBallEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level, PHYSICS);
    }
}
