/*
 * Spawns a lingering effect cloud where this projectile lands, then removes the projectile. On the
 * server, onHit gathers living entities near the impact and builds a growing cloud with one of
 * four random effect sets. It moves the cloud onto the first entity within four blocks and adds it
 * to the level. The projectile itself cannot be picked, ignores damage and does not burn.
 */
package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.entity.KNEntityTypes;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PumpkinBall extends AbstractHurtingProjectile {
   /**
    * Horizontal reach of the entity search. Its square, 16, is the distance cut-off used when
    * picking a target.
    */
   public static final float SPLASH_RANGE = 4.0F;

   public PumpkinBall(EntityType<? extends PumpkinBall> pEntityType, Level pLevel) {
      super(pEntityType, pLevel);
   }

   public PumpkinBall(Level pLevel, LivingEntity pShooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
      // A type of its own, so clients and a reloaded world make it again as a PumpkinBall.
      super(KNEntityTypes.PUMPKIN_BALL.get(), pShooter, new Vec3(pOffsetX, pOffsetY, pOffsetZ), pLevel);
   }

   protected void onHit(HitResult pResult) {
      super.onHit(pResult);
      // Runs for block hits and for entity hits on anything but the owner, so striking the shooter
      // creates no cloud.
      if (pResult.getType() != HitResult.Type.ENTITY || !this.ownedBy(((EntityHitResult)pResult).getEntity())) {
         if (!this.level().isClientSide) {
            // The box grows by 4 sideways and 2 vertically. The owner is not filtered out, so it
            // can be chosen below.
            List<LivingEntity> nearby = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(SPLASH_RANGE, 2.0, SPLASH_RANGE));
            AreaEffectCloud cloud = new AreaEffectCloud(this.level(), this.getX(), this.getY(), this.getZ());
            Entity owner = this.getOwner();
            if (owner instanceof LivingEntity livingOwner) {
               cloud.setOwner(livingOwner);
            }

            cloud.setRadius(3.0F);
            cloud.setDuration(600);
            // Grow the cloud to a radius of 7 over its lifetime
            cloud.setRadiusPerTick((7.0F - cloud.getRadius()) / cloud.getDuration());

            // Each of the four branches has a one-in-four chance. A roll of 0.6, for example,
            // gives harming plus blindness with glow particles.
            double roll = Math.random();
            if (roll < 0.25) {
                cloud.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 1));
                cloud.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 3));
                cloud.setParticle(ParticleTypes.WAX_ON);
            } else if (roll < 0.5) {
                cloud.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 5, 50));
                cloud.setParticle(ParticleTypes.ELECTRIC_SPARK);
            } else if (roll < 0.75) {
                cloud.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 1));
                cloud.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 3));
                cloud.setParticle(ParticleTypes.GLOW);
            } else {
                cloud.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 3));
                cloud.setParticle(ParticleTypes.DRAGON_BREATH);
            }

            // Move the cloud onto the first nearby living entity within 4 blocks
            if (!nearby.isEmpty()) {
               // Takes the first entity in list order whose squared distance is under 16, that is,
               // closer than 4 blocks. If none qualifies, the cloud stays at the impact point.
               Iterator<LivingEntity> iterator = nearby.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     break;
                  }

                  LivingEntity target = iterator.next();
                  double distanceSqr = this.distanceToSqr(target);
                  if (distanceSqr < 16.0) {
                     cloud.setPos(target.getX(), target.getY(), target.getZ());
                     break;
                  }
               }
            }

           // The event data is -1 when the projectile is silent and 1 otherwise.
           this.level().levelEvent(2006, this.blockPosition(), this.isSilent() ? -1 : 1);
           this.level().addFreshEntity(cloud);
           // Removed only on the server, after the cloud has been added.
           this.discard();
        }

      }
   }

   public boolean isPickable() {
      return false;
   }

   /**
    * Returns false for every damage source, reporting no damage taken.
    */
   public boolean hurt(DamageSource pSource, float pAmount) {
      return false;
   }

   protected ParticleOptions getTrailParticle() {
      return ParticleTypes.WAX_ON;
   }

   /**
    * Returning false keeps the projectile from burning in flight.
    */
   protected boolean shouldBurn() {
      return false;
   }
}
