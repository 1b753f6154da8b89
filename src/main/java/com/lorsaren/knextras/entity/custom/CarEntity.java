package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.entity.custom.cargeneric.CarEntityDiesProcedure;
import com.lorsaren.knextras.entity.custom.cargeneric.CarOnEntityTickUpdateProcedure;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.lorsaren.knextras.network.CarCrashPayload;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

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

public class CarEntity extends PathfinderMob implements GeoEntity {

    // Driving model. The gear is derived from the current speed: GEAR_TOP_SPEED gives
    // the upper bound (in speedCurrent units) of each gear's band, and GEAR_ACCEL the
    // relative throttle pull inside that band, so low gears accelerate harder.
    public static final int GEAR_COUNT = 4;
    private static final float[] GEAR_TOP_SPEED = { 0.40F, 0.80F, 1.60F, 1.80F };
    private static final float[] GEAR_ACCEL = { 1.60F, 1.15F, 0.85F, 0.60F };
    public static final float MAX_SPEED = GEAR_TOP_SPEED[GEAR_COUNT - 1];
    // Reverse is capped at the first gear's top speed.
    public static final float MAX_REVERSE_SPEED = GEAR_TOP_SPEED[0];
    private static final float THROTTLE_ACCEL = 0.007F; // forward pull per tick at 1x gear accel
    private static final float REVERSE_ACCEL = 0.008F; // reversing pull per tick, capped at MAX_REVERSE_SPEED
    private static final float BRAKE_DECEL = 0.045F; // braking per tick when throttle opposes motion
    private static final float ROLLING_RESISTANCE = 0.006F; // surface drag per tick, scaled by surfaceResistance() (0.05x on ice up to 1x on road)
    private static final float AIR_DRAG = 0.995F; // speed multiplier for each coasting tick
    private static final float STOPPED = 0.004F; // below this speed the car counts as stopped
    private static final float STEER_DEG_AT_CRAWL = 4.5F;
    private static final float STEER_FACTOR_AT_TOP_SPEED = 0.45F;
    private static final float STEER_MIN_SPEED = 0.02F;

    // Seat offsets. x = sideways from the car's centre line (first passenger on the
    // positive side, second on the negative), y = height above entity origin,
    // z = front/back from origin.
    public static final double SEAT_SIDE = 0.28;
    public static final double SEAT_HEIGHT = 0.45;
    public static final double SEAT_FORWARD = -0.15;

    // Minimum impact speed (in speedCurrent units) that counts as a collision, and how
    // much damage per unit of speed over that threshold.
    private static final float CRASH_MIN_SPEED = 0.2F;
    private static final float CRASH_DAMAGE_PER_SPEED = 16.0F;

    // GeckoLib animation state for this entity.
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    // +ve going forwards, -ve going in reverse
    private float speedCurrent = 0.0F;
    // Smoothed per-tick displacement along the car's facing, positive forwards.
    // Updated in tick() from the real movement.
    private float measuredSpeed = 0.0F;
    // Measurement state for measuredSpeed: position at the previous tick, and whether a
    // displacement can be measured at all.
    private double lastTickX;
    private double lastTickZ;
    private boolean hasLastTickPos = false;
    // Whether this car was controlled by the local instance last tick. travel() takes
    // over the measured speed when that was not the case.
    private boolean wasControlling = false;

    public CarEntity(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        xpReward = 0;
        setNoAi(false);
        // Together with removeWhenFarAway returning false, a car is never despawned for distance.
        setPersistenceRequired();
    }

    // GeckoLib
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_TYPE_VARIANT, 0);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A save without "Variant" reads 0.
        this.entityData.set(DATA_ID_TYPE_VARIANT, compound.getInt("Variant"));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData data) {
        setVariant(Util.getRandom(AllColoursVariant.values(), this.random));
        return super.finalizeSpawn(world, difficulty, reason, data);
    }

    // Split variants

    public AllColoursVariant getVariant() {
        // The variant id is masked to 0..255 on both read and write, matching setVariant.
        return AllColoursVariant.byId(this.getTypeVariant() & 0xFF);
    }

    // Returns true if color actually changed, false on same color.
    private boolean setCarColor(DyeColor color) {
        // An unchanged colour returns false, so mobInteract neither consumes the dye nor mounts
        // the player.
        if (this.getVariant().getMcId() != color.getId()) {
            this.setVariant(AllColoursVariant.byMcId(color.getId() & 0xFF));
            return true;
        }
        return false;
    }

    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.defineId(CarEntity.class,
            EntityDataSerializers.INT);

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    private void setVariant(AllColoursVariant allVariant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, allVariant.getId() & 0xFF);
    }

    // End Split variants

    @Override
    protected void registerGoals() {
        super.registerGoals();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Nullable
    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.METAL_HIT;
    }

    @Nullable
    @Override
    public SoundEvent getDeathSound() {
        return SoundEvents.METAL_BREAK;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return this.getPassengers().size() < getMaxPassengers();
    }

    protected int getMaxPassengers() {
        return 2;
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        // Passenger index 0 sits on the positive side and index 1 on the negative side.
        // SEAT_FORWARD is negative, so seats are behind the origin.
        double side = this.getPassengers().indexOf(passenger) == 1 ? -SEAT_SIDE : SEAT_SIDE;
        // Lerp the yaw so `partialTick` is meaningful.
        float yawRad = Mth.rotLerp(partialTick, this.yRotO, this.getYRot()) * Mth.DEG_TO_RAD;
        float sinYaw = Mth.sin(yawRad);
        float cosYaw = Mth.cos(yawRad);
        // Rotate the body-local seat offset into world space.
        double worldX = cosYaw * side - sinYaw * SEAT_FORWARD;
        double worldZ = sinYaw * side + cosYaw * SEAT_FORWARD;
        return new Vec3(worldX, SEAT_HEIGHT, worldZ);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // The first passenger is always the driver. Only a Player driver gets throttle and
        // steering; otherwise the car coasts.
        Entity entity = this.getFirstPassenger();
        return entity instanceof LivingEntity livingEntity ? livingEntity : null;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage whose direct source is an arrow is ignored entirely.
        if (source.getDirectEntity() instanceof AbstractArrow) {
            return false;
        } else {
            return super.hurt(source, amount);
        }
    }

    public void die(DamageSource damageSource) {
        super.die(damageSource);
        CarEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
    }

    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        InteractionResult result = InteractionResult.sidedSuccess(this.level().isClientSide());
        if (itemStack.getItem() instanceof DyeItem dyeItem) {
            // A same-colour dye skips both the dye branch and mounting and falls through to
            // result.
            if (setCarColor(dyeItem.getDyeColor())) {
                if (!player.getAbilities().instabuild) {
                    itemStack.shrink(1);
                }
                player.playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
                return InteractionResult.CONSUME;
            }
        } else {
            // Any non-dye item, including an empty hand, mounts the player. canAddPassenger limits
            // this to two riders.
            super.mobInteract(player, hand);
            player.startRiding(this);
        }
        return result;
    }

    @Override
    public void tick() {
        super.tick();
        // Keep body and head aligned with the car's yaw.
        this.setYBodyRot(this.getYRot());
        this.setYHeadRot(this.getYRot());

        // Measure real movement along the car's facing, positive forwards, smoothed
        // because tick-step displacement is lumpy.
        if (hasLastTickPos) {
            float yawRad = this.getYRot() * Mth.DEG_TO_RAD;
            float sinYaw = Mth.sin(yawRad);
            float cosYaw = Mth.cos(yawRad);
            // The forward unit vector is (-sin yaw, cos yaw), the same one travel() moves along.
            // Sideways drift is dropped and reversing reads negative.
            float forwards = (float) ((this.getX() - lastTickX) * -sinYaw
                    + (this.getZ() - lastTickZ) * cosYaw);
            // This is exponential smoothing with factor 0.5. For example, from 0 with a
            // displacement of 0.4, it reads 0.2, then 0.3, then 0.35.
            measuredSpeed += (forwards - measuredSpeed) * 0.5F;
        }
        lastTickX = this.getX();
        lastTickZ = this.getZ();
        hasLastTickPos = true;
        // This is read by the next tick's travel(), so it must be set after super.tick().
        wasControlling = this.isControlledByLocalInstance();
    }

    // How fast the car moved last tick (smoothed), measured along its facing,
    // positive = forwards.
    public float getMeasuredSpeed() {
        return measuredSpeed;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        CarOnEntityTickUpdateProcedure.execute(this.level(), (int) this.getX(), (int) this.getY(), (int) this.getZ(),
                this);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // A dead car no longer moves.
        if (!this.isAlive())
            return;

        if (this.isControlledByLocalInstance()) {
            // Speed is zeroed and vanilla travel() takes over, so leaving water never releases a
            // speed built up inside it.
            if (this.isInWater() || this.isInLava()) {
                // No water/lava handling (no floating). Don't accumulate acceleration
                // while submerged.
                speedCurrent = 0.0F;
                super.travel(travelVector);
                calculateEntityAnimation(false);
                return;
            }
            // Take over the measured speed when control just started, or when an
            // unridden, stopped car is still measurably moving.
            LivingEntity rider = this.getControllingPassenger();
            // When speedCurrent is zero, there is no rider, and the car is still measurably moving
            // (pushed, or knocked), the real motion is adopted instead of being cancelled.
            boolean lostMomentum = speedCurrent == 0.0F
                    && rider == null
                    && Math.abs(measuredSpeed) > STEER_MIN_SPEED;
            // wasControlling was set at the end of the previous tick(), and this method runs
            // inside super.tick(). A car that just became locally controlled therefore starts from
            // its measured speed instead of a stale speedCurrent. The clamp keeps the value inside
            // the drivable range.
            if (!wasControlling || lostMomentum) {
                speedCurrent = Mth.clamp(measuredSpeed, -MAX_REVERSE_SPEED, MAX_SPEED);
            }
            LivingEntity controller = this.getControllingPassenger();
            if (controller instanceof Player) {
                applyThrottle(controller.zza);
                applySteering(controller.xxa);
            } else {
                coast();
            }

            // Apply computed motion along the car's facing direction, keeping gravity.
            float yawRad = this.getYRot() * Mth.DEG_TO_RAD;
            // move() below is called directly instead of super.travel(), so gravity is applied
            // here by hand. The existing vertical velocity is kept so falls and jumps continue.
            double gravityComp = this.getDeltaMovement().y - this.getGravity();
            this.setDeltaMovement(-Mth.sin(yawRad) * speedCurrent,
                    gravityComp,
                    Mth.cos(yawRad) * speedCurrent);

            // Solid collision: compare the wanted distance with the horizontal
            // distance actually moved; the shortfall is the impact speed.
            float wanted = Math.abs(speedCurrent);
            double preX = this.getX();
            double preZ = this.getZ();
            // A horizontal collision means the achieved distance fell short of the wanted one. For
            // example, wanted 1.0 and achieved 0.3 lose 0.7; that is over CRASH_MIN_SPEED, so
            // damage is (0.7 - 0.2) * 16 = 8.
            this.move(MoverType.SELF, this.getDeltaMovement());
            if (this.horizontalCollision) {
                double appliedX = this.getX() - preX;
                double appliedZ = this.getZ() - preZ;
                float achieved = (float) Math.sqrt(appliedX * appliedX + appliedZ * appliedZ);
                // Keep only the speed that was actually achieved, with the original sign.
                speedCurrent = Math.signum(speedCurrent) * Math.min(wanted, achieved);
                onWallHit(wanted - achieved);
            }
            calculateEntityAnimation(false);
            return;
        }
        // Not driven locally: only update the animation.
        calculateEntityAnimation(false);
    }

    // Throttle response: + pushes (harder in lower gears), - first brakes and goes
    // into reverse once (nearly) stopped.
    private void applyThrottle(float zza) {
        if (zza > 0.0F) {
            if (speedCurrent < 0.0F) {
                // Throttle while reversing brakes toward zero but never crosses it. Forward
                // acceleration starts only on a later tick.
                speedCurrent = Math.min(0.0F, speedCurrent + BRAKE_DECEL);
            } else {
                // For example, at speed 0.5 (gear 1) the pull is 0.007 * 1.15 = 0.00805 per tick
                // at full throttle.
                float accel = THROTTLE_ACCEL * GEAR_ACCEL[gearForSpeed(speedCurrent)];
                speedCurrent = Math.min(MAX_SPEED, speedCurrent + accel * zza);
            }
        } else if (zza < 0.0F) {
            // Reverse engages only once forward speed is at or below STOPPED. Holding back first
            // brakes to exactly zero.
            if (speedCurrent > STOPPED) {
                speedCurrent = Math.max(0.0F, speedCurrent - BRAKE_DECEL);
            } else {
                speedCurrent = Math.max(-MAX_REVERSE_SPEED, speedCurrent - REVERSE_ACCEL);
            }
        } else {
            coast();
        }
    }

    // No input: coast on air drag, plus rolling resistance while touching the ground,
    // scaled down on slippery surfaces by surfaceResistance().
    private void coast() {
        speedCurrent *= AIR_DRAG;
        if (this.onGround()) {
            float drag = (float) (ROLLING_RESISTANCE * surfaceResistance());
            // Drag larger than the remaining speed snaps to zero instead of flipping the
            // direction.
            if (Math.abs(speedCurrent) <= drag) {
                speedCurrent = 0.0F;
            } else {
                speedCurrent -= Math.signum(speedCurrent) * drag;
            }
        }
        // Below STOPPED the speed is zeroed, so drag cannot leave the car creeping forever.
        if (Math.abs(speedCurrent) < STOPPED) {
            speedCurrent = 0.0F;
        }
    }

    // The gear whose speed band currently contains `speed`; the top gear above all bands.
    public static int gearForSpeed(float speed) {
        float absSpeed = Math.abs(speed);
        for (int gear = 0; gear < GEAR_COUNT; gear++) {
            if (absSpeed < GEAR_TOP_SPEED[gear]) {
                return gear;
            }
        }
        return GEAR_COUNT - 1;
    }

    // Rev counter fill (0..1) inside the current gear's band.
    public static float revsForSpeed(float speed) {
        float absSpeed = Math.abs(speed);
        int gear = gearForSpeed(absSpeed);
        float floor = gear == 0 ? 0.0F : GEAR_TOP_SPEED[gear - 1];
        return Mth.clamp((absSpeed - floor) / (GEAR_TOP_SPEED[gear] - floor), 0.0F, 1.0F);
    }

    // Rolling-resistance multiplier from the friction of the block below: 1.0 at
    // normal friction (0.6), falling to 0.05 at a friction of 0.98 and above.
    private double surfaceResistance() {
        BlockPos below = this.getBlockPosBelowThatAffectsMyMovement();
        float friction = this.level().getBlockState(below).getFriction(this.level(), below, this);
        // Friction 0.6 or below maps to 0 and gives 1.0; 0.98 or above maps to 1 and gives 0.05.
        // For example, friction 0.8 gives about 0.53, so the multiplier is about 0.5.
        double slipperiness = Mth.clamp((friction - 0.6) / 0.38, 0.0, 1.0);
        return Mth.lerp(slipperiness, 1.0, 0.05);
    }

    // Gated yaw: none when nearly stopped, reduced at top speed, inverted in reverse.
    private void applySteering(float xxa) {
        if (xxa == 0.0F) return;
        // A car nearly at a standstill cannot turn on the spot.
        if (Math.abs(speedCurrent) < STEER_MIN_SPEED) return;
        float speedFraction = Mth.clamp(Math.abs(speedCurrent) / MAX_SPEED, 0.0F, 1.0F);
        // For example, the turn is 4.5 degrees per tick at a crawl and falls linearly to 4.5 *
        // 0.45 = 2.025 at MAX_SPEED.
        float steerDeg = STEER_DEG_AT_CRAWL * Mth.lerp(speedFraction, 1.0F, STEER_FACTOR_AT_TOP_SPEED);
        float steerDir = speedCurrent < 0.0F ? -1.0F : 1.0F; // reverse steering feels inverted
        this.setYRot(this.getYRot() - xxa * steerDeg * steerDir);
        this.setRot(this.getYRot(), this.getXRot());
        // Body and head follow in the same tick, so riders and the model do not lag the new yaw.
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();
    }

    // A horizontal wall hit: losses past the threshold cause damage. The server owns
    // health, so a client forwards the lost speed instead of applying it.
    private void onWallHit(float lostSpeed) {
        // The threshold is checked here as well as in applyCrashDamage, so small bumps never
        // produce a packet.
        if (lostSpeed <= CRASH_MIN_SPEED) return;
        if (this.level().isClientSide()) {
            PacketDistributor.sendToServer(new CarCrashPayload(this.getId(), lostSpeed));
        } else {
            applyCrashDamage(lostSpeed);
        }
    }

    // Impact damage for `impact` speed units, clamped to MAX_SPEED, with a crash sound
    // whose volume follows the impact.
    public void applyCrashDamage(float impact) {
        // The impact is clamped to 0..MAX_SPEED whether it comes from local movement or from a
        // client packet. The damage is therefore at most (1.8 - 0.2) * 16 = 25.6.
        float clamped = Mth.clamp(impact, 0.0F, MAX_SPEED);
        if (clamped <= CRASH_MIN_SPEED) return;
        float damage = (clamped - CRASH_MIN_SPEED) * CRASH_DAMAGE_PER_SPEED;
        // Volume is the impact fraction of MAX_SPEED, never below 0.3. For example, an impact of
        // 0.9 plays at 0.5.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ANVIL_LAND, SoundSource.NEUTRAL,
                Mth.clamp(clamped / MAX_SPEED, 0.3F, 1.0F), 0.6F);
        this.hurt(this.damageSources().flyIntoWall(), damage);
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.2);
        builder = builder.add(Attributes.MAX_HEALTH, 20);
        builder = builder.add(Attributes.JUMP_STRENGTH, 2);
        builder = builder.add(Attributes.ARMOR, 0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        if (animationState.isMoving()) {
            animationState.getController().setAnimation(RawAnimation.begin().then("animation.golfcar.driving", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        animationState.getController().setAnimation(RawAnimation.begin().then("animation.golfcar.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    // GeckoLib
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }
}
