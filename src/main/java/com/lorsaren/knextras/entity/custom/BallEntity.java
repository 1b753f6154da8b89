package com.lorsaren.knextras.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * With these values, damage of about 0.89 or more already hits the 2.0 speed cap: 0.45 * 0.89 /
 * 0.2 ≈ 2.0.
 */
public class BallEntity extends AbstractBallEntity implements GeoEntity
{
   //
   //  physics tuning for this sports ball
   //
   public static final BallPhysics PHYSICS = new BallPhysics(
           0.20D,  // mass - heavier = less excitable
           0.9D,  // ground restitution - higher = bouncier
           0.80D,  // wall restitution
           0.85D,  // ball restitution
           0.60D,  // surface friction
           0.85D,  // softness (0 rubber .. 1 putty) vs bounce
           0.02D,  // drag
           0.10D,  // rolling resistance - lower = rolls further
           2.00D,   // max speed - blocks per tick
           0.45D);  // hit impulse
   //
   //
   // =========================================================================

   public static AttributeSupplier setAttributes()
   {
      return AbstractBallEntity.createBallAttributes()
              .add(Attributes.SCALE, 1.0D)
              .build();
   }

   // =========================================================================

   public BallEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
      // All instances share one PHYSICS record.
      super(pEntityType, pLevel, PHYSICS);
   }

}
