package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractBallEntity extends PathfinderMob implements GeoEntity
{
   /**
    * Upward speed after a bounce must exceed this, otherwise the landing counts as resting
    * contact.
    */
   private static final double MIN_REBOUND = 0.05;
   /**
    * Caps per-tick collision sub-steps, bounding contact work for fast balls.
    */
   private static final int MAX_SUBSTEPS = 16;

   // a landing impact must exceed this multiple of one tick's gravity to bounce;
   // anything softer is treated as resting ground contact
   private static final double REST_CONTACT_FACTOR = 1.15;

   private static final double LAUNCH_LOFT = 0.25;

   //  don't yeet the ball into orbit on super soft club hits
   private static final double MIN_HIT_POWER = 0.25;

   //  density used to estimate the mass of non-player living entities
   private static final double MOB_DENSITY = 115.0;

   // --- Contact resolution ---
   // Every entity collision shares one instantaneous impulse model (normal response +
   // Coulomb friction), and overlap correction is controlled by a per-ball "softness":
   // softness = 0 (stiff) pushes overlapping bodies apart hard, softness = 1 (very soft)
   // tolerates deeper overlap and separates them gently.
   protected final BallPhysics physics; // per-ball tuning (see BallPhysics)

   private boolean groundContactThisTick; // set during move() when the ball rests on the ground this tick

   private static final float ROLL_SIGN = 1.0F; // flip to ±1 if the spin appears backwards
   private Quaternionf roll = new Quaternionf();
   private Quaternionf rollPrev = new Quaternionf();

   public AbstractBallEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel, BallPhysics physics)
   {
      super(pEntityType, pLevel);
      this.physics = physics;
   }

   // =========================================================================
   //  PHYSICS ACCESSORS
   // =========================================================================

   @Override
   public boolean shouldRenderAtSqrDistance(double distSqr)
   {
      // A zero or NaN box size falls back to 1. Size 0.25 at view scale 1 gives 16 blocks,
      // compared squared.
      double range = this.getType().getDimensions().makeBoundingBox(Vec3.ZERO).getSize();
      if (Double.isNaN(range) || range == 0.0)
      {
         range = 1.0;
      }
      range = range * 64.0 * getViewScale();
      return distSqr < range * range;
   }

   public BallPhysics physics()
   {
      return this.physics;
   }

   /** Collision radius - half the hitbox width. Single source of truth. */
   public double radius()
   {
      return this.getBbWidth() * 0.5;
   }

   /** World position of the ball's centre. */
   public Vec3 centre()
   {
      return this.position().add(0.0D, this.getBbHeight() * 0.5, 0.0D);
   }

   private static Vec3 centreOf(Entity entity)
   {
      return entity.position().add(0.0D, entity.getBbHeight() * 0.5, 0.0D);
   }

   private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.defineId(AbstractBallEntity.class, EntityDataSerializers.INT);

   @Override
   protected void defineSynchedData(SynchedEntityData.Builder builder)
   {
      super.defineSynchedData(builder);
      builder.define(DATA_ID_TYPE_VARIANT,0);
   }

   @Override
   public void readAdditionalSaveData(CompoundTag tag)
   {
      super.readAdditionalSaveData(tag);
      // A missing "Variant" tag reads as 0.
      this.entityData.set(DATA_ID_TYPE_VARIANT, tag.getInt("Variant"));
   }

   @Override
   public void addAdditionalSaveData(CompoundTag tag)
   {
      super.addAdditionalSaveData(tag);
      tag.putInt("Variant", this.getTypeVariant());
   }

   private boolean setColor(DyeColor pColor)
   {
      boolean changed = false;
      // Returns false when the ball already has this colour, so the dye is not used up.
      if (getVariant().getMcId() != pColor.getId())
      {
         this.setVariant(AllColoursVariant.byMcId(pColor.getId() & 255));
         changed= true;
      }
      return changed;
   }

   @Override
   public InteractionResult mobInteract(Player player, InteractionHand hand)
   {
      ItemStack stack = player.getItemInHand(hand);
      // Non-dye items and same-colour dye still report success, so the click is taken by the ball.
      InteractionResult result = InteractionResult.sidedSuccess(this.level().isClientSide());
      if (stack.getItem() instanceof DyeItem dyeItem)
      {
         if (this.setColor(dyeItem.getDyeColor()))
         {
            if (!player.getAbilities().instabuild)
            {
               stack.shrink(1);
            }

            player.playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
            result = InteractionResult.CONSUME;
         }
      }
      return result;
   }

   //  pick a random colour variant on spawn
   @Override
   public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
      AllColoursVariant variant = Util.getRandom(AllColoursVariant.values(), this.random);
      setVariant(variant);

      return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
   }

   public AllColoursVariant getVariant()
   {
      // Only the low 8 bits select the variant, both here and when storing.
      return AllColoursVariant.byId(this.getTypeVariant() & 255);
   }

   private int getTypeVariant()
   {
      return this.entityData.get(DATA_ID_TYPE_VARIANT);
   }

   private void setVariant(AllColoursVariant pVariant)
   {
      this.entityData.set(DATA_ID_TYPE_VARIANT, pVariant.getId() & 255);
   }

   // =========================================================================
   //  INTERACTION  - struck balls are launched
   // =========================================================================

   @Override
   public boolean hurt(DamageSource source, float amount)
   {
      // The launch runs whether or not super.hurt accepted the damage, so hits during
      // invulnerability ticks still move the ball.
      boolean wasHit = super.hurt(source,  amount);
      Entity srcEntity = source.getEntity(); // the causing entity, e.g. the shooting player rather than the projectile
      if (srcEntity instanceof Player player)
      {
         this.launchFromStrike(source, player, amount);
         player.awardStat(Stats.CUSTOM.get(KnExtras.GOLFBALL_HIT.get()));
      }
      return wasHit;
   }

   private void launchFromStrike(DamageSource source, Player player, float damage)
   {
      Vec3 c = this.centre();

      // SWING PATH + CONTACT FACE:
      Entity direct = source.getDirectEntity();
      Vec3 origin;
      Vec3 swing;
      if (direct != null && direct != player)
      {
         // - the projectile's own position is the swing origin
         // - the swing direction uses its real movement, or the origin→centre diff without it
         origin = direct.position().add(0.0D, direct.getBbHeight() * 0.5D, 0.0D);
         swing = direct.getDeltaMovement();
         // A projectile slower than 0.001 per tick aims from its position toward the centre
         // instead.
         if (swing.lengthSqr() < 1.0E-6D)
         {
            swing = c.subtract(origin);
         }
      }
      else
      {
         // - the player struck the ball directly
         // - use the player's eyes as origin + view vector
         origin = player.getEyePosition();
         swing = player.getViewVector(1.0F);
      }
      if (swing.lengthSqr() < 1.0E-9D)
      {
         return; // no movement data at all - nothing to aim with
      }
      swing = swing.normalize();

      // CONTACT GEOMETRY:
      Vec3 dir = null;
      double power = 1.0D;
      {
         double radius = this.radius();
         Vec3 oc  = origin.subtract(c);
         double b = oc.dot(swing);
         // The ray is origin + t*swing with swing already unit length, so |p - c|² = r² becomes t²
         // + 2bt + (|oc|² - r²) = 0, with roots t = -b ± sqrt(disc). A negative disc means the ray
         // misses and the fallback below takes over.
         double disc = b * b - (oc.lengthSqr() - radius * radius);
         if (disc >= 0.0D)
         {
            double sq = Math.sqrt(disc);
            double t = -b - sq;                          // entry of the hull
            if (t < 0.0D)
            {
               t = -b + sq; // already inside? use exit
            }
            // Both roots negative means the ball lies behind the swing origin, so no contact point
            // is used.
            if (t >= 0.0D)
            {
               Vec3 hit = origin.add(swing.scale(t));
               Vec3 outward = hit.subtract(c);
               if (outward.lengthSqr() > 1.0E-9D)
               {
                  outward = outward.normalize();         // real surface normal at contact
                  // This is the cosine between the swing and the inward normal. A hit 60° off
                  // centre gives 0.5, so it launches at half power.
                  double cosine = -swing.dot(outward);   // 1 = dead square on, 0 = grazing tangent
                  if (cosine > 0.0D)                     // ignore backface hits (ray already past us)
                  {
                     dir   = outward.scale(-1.0D);       // surface → object (away from player)
                     power = Math.max(cosine, MIN_HIT_POWER);
                  }
               }
            }
         }
      }

      // ---- Fallback: the swing ray misses the ball ----------
      if (dir == null)
      {
         // On this path power stays at 1.0, so a missed ray still launches at full strength,
         // straight from origin to centre.
         dir = c.subtract(origin);
         if (dir.lengthSqr() < 1.0E-9D)
         {
            return;                                      // centres coincide - nothing defensible
         }
         dir = dir.normalize();
      }
      dir = new Vec3(dir.x, dir.y, dir.z).normalize();

      // DAMAGE → SPEED (dt = 1):
      double dv = Math.min(physics.hitImpulse() * damage / physics.mass(),
              physics.maxSpeed()) * power;

      // Prior velocity is damped to 20% and the new speed dv is added along dir. dv is
      // min(hitImpulse * damage / mass, maxSpeed) * power. With the BallEntity values, 0.45 * 1 /
      // 0.2 = 2.25 is capped to 2.0, so any damage of about 0.89 or more reaches the cap.
      setDeltaMovement(getDeltaMovement().scale(0.2D).add(dir.scale(dv)));
      this.hasImpulse = true;
   }

   @Override
   protected void registerGoals()
   {
      this.goalSelector.addGoal(1, new FloatGoal(this));
   }

   public static AttributeSupplier.Builder createBallAttributes()
   {
      // High health lets repeated strikes launch the ball without killing it.
      return PathfinderMob.createMobAttributes()
              .add(Attributes.JUMP_STRENGTH, 0.1)
              .add(Attributes.MAX_HEALTH, 2000.0D)
              .add(Attributes.KNOCKBACK_RESISTANCE, 0.0D)
              .add(Attributes.MOVEMENT_SPEED, 10.0D)
              .add(Attributes.STEP_HEIGHT, 0.1D);
   }
   //
   // =========================================================================
   //  ANIMATION SPECIFIC CODE

   private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

   private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState)
   {
      animationState.getController()
              .setAnimation(RawAnimation.begin().then("animation.golfball.idle", Animation.LoopType.LOOP));

      return PlayState.CONTINUE;
   }

   @Override
   public void tick()
   {
      super.tick();
      if (this.level().isClientSide())
      {
         this.updateRoll();
      }
   }

   private void updateRoll()
   {
      // Copied before the early return, so a stationary tick sets rollPrev equal to roll and
      // interpolation stops.
      this.rollPrev = new Quaternionf(this.roll);

      // horizontal displacement this tick (xo/zo = previous position)
      double dx = this.getX() - this.xo;
      double dz = this.getZ() - this.zo;
      double dist = Math.sqrt(dx * dx + dz * dz);
      if (dist < 1.0E-5D)
      {
         return; // no roll while settled/stationary
      }

      // Spin angle is distance / radius in radians. 0.5 blocks at radius 0.25 turns 2 radians. The
      // floor avoids division by zero.
      double r = Math.max(this.radius(), 0.001D);

      // spin axis = horizontal ⟂ motion = cross(up, travel) = normalize(dz, 0, -dx)
      Vector3f axis = new Vector3f((float) dz, 0f, (float) -dx).normalize();

      // spin angle = distance / radius, applied on top of the accumulated rotation
      this.roll = new Quaternionf()
              .rotationAxis((float) (dist / r) * ROLL_SIGN, axis)
              .mul(this.roll)
              .normalize();
   }

   /** Partial-tick rotation for the renderer. */
   public Quaternionf getRenderRoll(float partialTick)
   {
      // partialTick 0 yields rollPrev and 1 yields roll.
      return new Quaternionf(this.rollPrev).slerp(this.roll, partialTick);
   }

   // =========================================================================

   @Override
   public void travel(Vec3 travelVector)
   {
      // Copies not simulated on this side only update the limb animation.
      if (!this.isControlledByLocalInstance())
      {
         this.calculateEntityAnimation(false);
         return;
      }

      // Fluids use vanilla movement, so none of the custom bounce, drag or contact rules apply
      // there.
      if (this.isInWater() || this.isInLava())
      {
         super.travel(travelVector);
         this.calculateEntityAnimation(false);
         return;
      }

      // --- Continuous dynamics ------------------------------------------------------------
      Vec3 v = this.getDeltaMovement().subtract(0.0D, this.getGravity(), 0.0D); // ballistic step
      // Must be cleared before the sub-step loop, because move() sets it and applyResistance reads
      // it.
      this.groundContactThisTick = false;

      double speed = v.length();
      if (speed > physics.maxSpeed())
      {
         // cap speed at the ball's maximum
         v = v.scale(physics.maxSpeed() / speed);
         speed = physics.maxSpeed();
      }
      this.setDeltaMovement(v);

      // --- Gather potential contacts ONCE -------------------------------------------------
      // Collision broadphase - living entities within reach of this tick's movement.
      List<Entity> nearby = this.level().getEntities(
              this,
              this.getBoundingBox().inflate(speed + 0.5D),
              p -> p instanceof LivingEntity && p.isAlive() && !p.isSpectator() && !p.isPassenger()
      );

      // --- Sub-step the movement so fast balls don't pass through contacts -----
      int steps = Mth.clamp((int) Math.ceil(speed / (this.radius() * 0.9D)), 1, MAX_SUBSTEPS);
      // Sub-step count is ceil(speed / (0.9 * radius)), clamped to 1..16. For example, speed 2.0
      // with radius 0.125 gives ceil(17.8) = 18, clamped to 16. Past the clamp, one sub-step can
      // exceed 0.9 radius.
      Vec3 step = this.getDeltaMovement().scale(1.0D / steps);
      for (int i = 0; i < steps && this.isAlive(); ++i)
      {
         this.move(MoverType.SELF, step);
         this.resolveContacts(nearby);
         // move() and resolveContacts can change velocity part way through, so the remaining
         // sub-steps use the updated velocity.
         step = this.getDeltaMovement().scale(1.0D / steps);
      }

      // Runs once per tick after all sub-steps. It sees groundContactThisTick if any sub-step made
      // resting contact.
      this.applyResistance();
      this.calculateEntityAnimation(false);
   }

   // energy loss between frames: quadratic air drag, plus rolling resistance while on the ground
   // low-friction surfaces like ice let the ball carry on rolling for a bit
   private void applyResistance()
   {
      Vec3 v = this.getDeltaMovement();
      double speed = v.length();
      if (speed < 1.0E-6D)
      {
         return;
      }

      // capped
      double keep = 1.0D - Mth.clamp(physics.dragK() * speed, 0.0D, 0.5D);
      // Drag removes dragK * speed, at most half the speed. With dragK 0.02 at speed 2.0, 96% is
      // kept.
      v = v.scale(keep);

      // rolling: constant deceleration that brings a grounded ball to rest.
      if (this.groundContactThisTick)
      {
         // Gravity 0.08, rolling resistance 0.1 and a multiplier of 1 give a = 0.008 of horizontal
         // speed lost per tick.
         double a = physics.rollingResistance() * this.getGravity() * this.surfaceRollMultiplier();
         double horizontalSpeed = Math.sqrt(v.x * v.x + v.z * v.z);
         // Snaps to zero instead of reversing direction. Vertical speed is never touched here.
         if (horizontalSpeed <= a)
         {
            v = new Vec3(0.0D, v.y, 0.0D);
         } else
         {
            double keepFraction = (horizontalSpeed - a) / horizontalSpeed;
            v = new Vec3(v.x * keepFraction, v.y, v.z * keepFraction);
         }
      }

      this.setDeltaMovement(v);
   }

   // normal ground slows rolling fully, slippery blocks much less.
   protected double surfaceRollMultiplier()
   {
      BlockPos below = this.getBlockPosBelowThatAffectsMyMovement();
      float blockFriction = this.level().getBlockState(below).getFriction(this.level(), below, this);
      // Friction 0.6 maps to slip 0 and multiplier 1. Ice at 0.98 maps to slip 1 and multiplier
      // 0.02. Friction 0.8 gives about 0.48.
      double slip = Mth.clamp((blockFriction - 0.6D) / 0.38D, 0.0D, 1.0D);
      return Mth.lerp(slip, 1.0D, 0.02D);
   }

   // =========================================================================
   //  COLLISION REACTION
   // =========================================================================

   @Override
   public void move(MoverType type, Vec3 pos)
   {
      // Vanilla move zeroes the velocity component along a blocked axis. Keeping the pre-move
      // value lets the bounce be computed from the real impact speed.
      Vec3 pre = this.getDeltaMovement();
      super.move(type, pos);
      Vec3 post = this.getDeltaMovement();

      double x = post.x, y = post.y, z = post.z;
      boolean bounced = false;

      if (this.horizontalCollision)
      {
         if (pre.x != 0.0D && post.x == 0.0D)
         {
            x = -pre.x * physics.wallRestitution();
            bounced = true;
         }
         if (pre.z != 0.0D && post.z == 0.0D)
         {
            z = -pre.z * physics.wallRestitution();
            bounced = true;
         }
      }

      if (this.verticalCollisionBelow && pre.y < 0.0D)
      {
         double impact = -pre.y;
         // The bounce threshold is gravity * 1.15. With gravity 0.08 that is 0.092. An impact of
         // 0.5 with ground restitution 0.9 rebounds at 0.45.
         double rebound = impact * physics.groundRestitution();
         // bounce only on a real impact; small impacts just rest on the ground
         boolean throwUp = impact > this.getGravity() * REST_CONTACT_FACTOR
                 && rebound > MIN_REBOUND;
         if (throwUp)
         {
            y = rebound;
            // Surface friction 0.6 keeps 70% of horizontal speed on each bounce.
            double grip = 1.0D - 0.5D * physics.surfaceFriction();
            x *= grip;
            z *= grip;
            bounced = true;
         }
         else
         {
            // This is set only on ticks that do not bounce, so rolling resistance never applies on
            // a bounce tick.
            this.groundContactThisTick = true; // resting contact - rolling resistance applies
         }
      }

      // Without a bounce, vanilla's post-move velocity is left as it is.
      if (bounced)
      {
         this.setDeltaMovement(x, y, z);
         this.hasImpulse = true;
      }
   }

   /**
    * Empty, so vanilla entity pushing never runs. Entity contact goes only through
    * resolveContacts.
    */
   protected void pushEntities()
   {
   }

   // =========================================================================
   //  CONTACT RESOLUTION  (impulse + friction, then soft bias)
   // =========================================================================

   /** Effective mass of any entity for our contact math. */
   public static double estimateMass(Entity e)
   {
      if (e instanceof AbstractBallEntity ball)
      {
         return ball.physics.mass();
      }
      if (e instanceof Player)
      {
         return 75.0D;
      }
      if (e instanceof LivingEntity)
      {
         double width = e.getBbWidth();
         // Mass is density times width² times height. A 0.6 x 1.8 mob gives 115 * 0.36 * 1.8 ≈
         // 74.5, clamped to 1..1500.
         return Mth.clamp(MOB_DENSITY * width * width * e.getBbHeight(), 1.0D, 1500.0D);
      }
      // The broadphase only supplies living entities, so this branch is reached only by direct
      // callers.
      return 0.0D; // static props are treated as immovable
   }

   private void resolveContacts(List<Entity> candidates)
   {
      // On the client, sub-steps move the ball but entity contacts are never applied.
      if (this.level().isClientSide())
      {
         return; // authoritative motion lives on the server
      }

      double r = this.radius();
      for (Entity other : candidates)
      {
         if (other == this || !other.isAlive() || other.isRemoved())
         {
            continue;
         }
         // The slower ball skips the pair (the higher id on a tie), so the ball whose sub-steps
         // sweep into the other resolves it.
         double mine = this.getDeltaMovement().lengthSqr(), theirs = other.getDeltaMovement().lengthSqr();
         if (other instanceof AbstractBallEntity && (theirs > mine || theirs == mine && other.getId() < this.getId()))
         {
            continue; // handle each ball-ball pair once, from one side
         }

         Vec3 offset = centreOf(other).subtract(this.centre());
         double dist = offset.length();
         // The other entity is treated as a sphere of half its width, centred at its mid-height,
         // so for tall mobs the vertical offset adds to the distance.
         double penetration = r + other.getBbWidth() * 0.5D - dist;
         if (penetration <= 0.0D)
         {
            continue;
         }

         // collision normal (towards the other) - jitter in degenerate stacked case
         Vec3 n = dist < 1.0E-4D
                 ? new Vec3(this.random.nextDouble() - 0.5D, 0.05D, this.random.nextDouble() - 0.5D).normalize()
                 : offset.scale(1.0D / dist);

         this.applyContact(other, n, penetration);
      }
   }

   /**
    * The single instantaneous response model shared by every collision type:
    *  - normal impulse  jn = (1+e)(vRel·n) / (invA + invB)   (restitution e)
    *  - friction impulse along the tangent, Coulomb-clamped to mu * jn
    *  - soft velocity bias from penetration beyond a softness-scaled slop
    */
   private void applyContact(Entity other, Vec3 n, double penetration)
   {
      double invA = 1.0D / physics.mass();
      double otherMass = estimateMass(other);
      // Zero or negative mass means immovable. If both sides are immovable, the contact is skipped
      // below.
      double invB = otherMass <= 0.0D ? 0.0D : 1.0D / otherMass; // static props take infinite mass
      double invSum = invA + invB;
      if (invSum <= 0.0D)
      {
         return;
      }

      Vec3 va = this.getDeltaMovement();
      Vec3 vb = other.getDeltaMovement();
      Vec3 rel = va.subtract(vb);
      // n points from this ball toward the other, so vn > 0 means they are closing.
      double vn = rel.dot(n);

      double e;
      double mu;
      if (other instanceof AbstractBallEntity otherBall)
      {
         // Ball pairs use the geometric mean of both balls' restitution and friction.
         e = Math.sqrt(physics.ballRestitution() * otherBall.physics.ballRestitution());
         mu = Math.sqrt(physics.surfaceFriction() * otherBall.physics.surfaceFriction());
      }
      else
      {
         e = physics.ballRestitution() * 0.6D; // moderate bounce off generic obstacles
         mu = 0.6D;
      }

      if (vn > 0.0D) // only resolve while the bodies are approaching
      {
         // Normal impulse (equal and opposite along n).
         double jn = (1.0D + e) * vn / invSum;
         // Impulses scale by inverse mass. Against a 75-mass player, invA 5 vs invB 0.013 puts
         // nearly all the change on the ball.
         va = va.subtract(n.scale(jn * invA));
         vb = vb.add(n.scale(jn * invB));

         // FRICTION (Coulomb): tangential impulse clamped to mu * jn.
         Vec3 vt = rel.subtract(n.scale(vn));
         double vtLen = vt.length();
         if (vtLen > 1.0E-5D)
         {
            // Takes whichever is smaller: the impulse that stops sliding entirely, or the Coulomb
            // limit mu * jn.
            double jt = Math.min(vtLen / invSum, mu * jn);
            Vec3 t = vt.scale(1.0D / vtLen);
            va = va.subtract(t.scale(jt * invA));
            vb = vb.add(t.scale(jt * invB));
         }
      }

      // Overlap tolerance, scaled by softness:
      //   soft -> tolerates deeper overlap before pushing apart
      //   stiff -> pushes apart from almost any overlap
      double slop = physics.softness() * 0.25D * Math.min(this.radius(), other.getBbWidth() * 0.5D);
      double excess = penetration - slop;
      // Slop is softness * 0.25 * the smaller radius. Overlap beyond it becomes separating
      // velocity scaled by lerp(softness, 0.6, 0.15): 0.2175 at softness 0.85.
      if (excess > 0.0D)
      {
         // SOFT VELOCITY BIAS: overlap beyond the slop becomes separating velocity
         // (weaker for softer balls, split by inverse mass).
         double bias = excess * Mth.lerp(physics.softness(), 0.6D, 0.15D) / invSum;
         va = va.subtract(n.scale(bias * invA));
         vb = vb.add(n.scale(bias * invB));
      }

      this.setDeltaMovement(va);
      this.hasImpulse = true;
      // Only entities with finite mass get a new velocity.
      if (invB > 0.0D)
      {
         other.setDeltaMovement(vb);
         other.hasImpulse = true;
         other.hurtMarked = true; // ensure the other entity's new velocity is synced promptly
      }
   }

   /**
    * Falls never hurt the ball.
    */
   public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source)
   {
      return false;
   }

   // -------------------------------------------------------------------------

   public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar)
   {
      controllerRegistrar.add(new AnimationController(this, "controller", 0, this::predicate));
   }

   public AnimatableInstanceCache getAnimatableInstanceCache()
   {
      return this.cache;
   }

   // sound gen
   protected void playStepSound(BlockPos pPos, BlockState pState)
   {
      // Always the grass step sound, whatever the block below.
      this.playSound(SoundEvents.GRASS_STEP, 0.5F, 1.0F);
   }

   // Audio chime when sports ball is struck by an entity
   protected SoundEvent getHurtSound(DamageSource pDamageSource)
   {
      return SoundEvents.ANCIENT_DEBRIS_HIT;
   }
}
