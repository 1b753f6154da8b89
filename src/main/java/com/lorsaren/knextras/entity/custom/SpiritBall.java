/*
 * A thrown snowball variant that, on impact, leaves a growing area effect cloud with one of four
 * random effect sets. The cloud is placed on the first living entity within four blocks, if there
 * is one. The cloud work happens only on the server, after the Snowball's own hit handling, and
 * ends by discarding the projectile.
 */
package com.lorsaren.knextras.entity.custom;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SpiritBall extends Snowball {
   public static final float SPLASH_RANGE = 4.0F;

   /**
    * This constructor sets no shooter, so the cloud gets an owner only if one was assigned
    * elsewhere.
    */
   public SpiritBall(EntityType<? extends Snowball> pEntityType, Level pLevel) {
      super(pEntityType, pLevel);
   }

   protected void onHit(HitResult pResult) {
      super.onHit(pResult);
      // Block hits and hits on any entity but the owner spawn the cloud; striking the shooter does
      // not.
      if (pResult.getType() != HitResult.Type.ENTITY || !this.ownedBy(((EntityHitResult)pResult).getEntity())) {
         if (!this.level().isClientSide) {
            // The search box is inflated by 4, 2 and 4, and the list may include the owner.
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

            // Four equal bands; a roll of 0.3, for instance, gives levitation with electric spark
            // particles.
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
               // Stops at the first entity whose squared distance is below 16. With none, the
               // cloud keeps the impact position.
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

           // The event data is -1 for a silent projectile and 1 otherwise.
           this.level().levelEvent(2006, this.blockPosition(), this.isSilent() ? -1 : 1);
           this.level().addFreshEntity(cloud);
           this.discard();
        }

      }
   }

   /**
    * Reported as not pickable, so it is not selected as a hit target.
    */
   public boolean isPickable() {
      return false;
   }

   public boolean hurt(DamageSource pSource, float pAmount) {
      return false;
   }
}
