/*
 * Defines a colour-variant mob that never despawns and is animated with GeckoLib. Its colour is a
 * synced integer: it is saved under "Variant", randomised in finalizeSpawn and changed by using a
 * dye on it. Its only goal is floating in water, so it mostly moves when pushed or hit. When a
 * player hits it, it turns to face the way the player looks. When a horizontal collision stops one
 * axis of its motion, it reverses that axis so it bounces off walls. It takes no fall damage, and
 * its animation loops "spin" while moving and "idle" otherwise.
 */
package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.entity.variant.AllColoursVariant;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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

public class EasterEggEntity extends PathfinderMob implements GeoEntity {
    /**
     * One GeckoLib cache per entity instance, handed to the library through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds the variant id as a synced int, so a colour change on the server reaches clients;
     * setVariant stores it masked to 0..255.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.defineId(EasterEggEntity.class, EntityDataSerializers.INT);

    public EasterEggEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);

        this.xpReward = 1;
        this.setNoAi(false);
        // Together with removeWhenFarAway returning false, this keeps the egg loaded however far
        // players move away.
        this.setPersistenceRequired();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Variant 0 is the value until finalizeSpawn or readAdditionalSaveData sets one.
        builder.define(DATA_ID_TYPE_VARIANT, 0);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A save without "Variant" reads as 0, the same as the default; the value is stored
        // unmasked and getVariant masks it on read.
        this.entityData.set(DATA_ID_TYPE_VARIANT, compound.getInt("Variant"));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Variant", this.getTypeVariant());
    }

    /**
     * Returns true only when the dye's id differs from the current variant's game id, so
     * mobInteract consumes dye only on a real change: a red egg given red dye returns false and
     * keeps the dye.
     */
    private boolean setColor(DyeColor color) {
        if (this.getVariant().getMcId() != color.getId()) {
            this.setVariant(AllColoursVariant.byMcId(color.getId() & 255));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // Default answer is SUCCESS on the client and CONSUME on the server, and it is returned
        // for any held item, not only dyes.
        InteractionResult result = InteractionResult.sidedSuccess(this.level().isClientSide());
        if (itemStack.getItem() instanceof DyeItem dyeItem) {
            if (this.setColor(dyeItem.getDyeColor())) {
                // Players in instabuild (creative) mode keep their dye.
                if (!player.getAbilities().instabuild) {
                    itemStack.shrink(1);
                }

                player.playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
                result = InteractionResult.CONSUME;
            }
        }

        return result;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Picks uniformly from every AllColoursVariant constant before the superclass finishes
        // spawning.
        this.setVariant(Util.getRandom(AllColoursVariant.values(), this.random));
        return super.finalizeSpawn(levelAccessor, difficulty, spawnType, spawnGroupData);
    }

    public AllColoursVariant getVariant() {
        // Masking keeps the lookup index in 0..255, e.g. a stored 257 is looked up as 1.
        return AllColoursVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    private void setVariant(AllColoursVariant variant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean hurt(DamageSource source, float damage) {
        // Damage is applied first, so the turn below happens whatever super.hurt returns.
        boolean superResult = super.hurt(source, damage);

        Entity attacker = source.getEntity();
        if (attacker != null) {
            // The turn is only worked out on the server side.
            if (attacker.level().isClientSide()) {
                // Ignore user entity position on client
                return superResult;
            }

            // Damage from a non-player source entity leaves the rotation alone.
            if (!(attacker instanceof Player)) {
                return superResult;
            }

            // Turn to face the way the hitting player looks
            this.setYRot(attacker.getYRot());
            // Setting the previous yaw equal to the new yaw stops rendering from interpolating a
            // sweep from the old heading.
            this.yRotO = this.getYRot();
            // Pitch is half the player's, e.g. a player looking 60 degrees down tilts the egg 30
            // degrees.
            this.setXRot(attacker.getXRot() * 0.5f);
            this.setRot(this.getYRot(), this.getXRot());
            // Body and head are both snapped to the new yaw so model parts don't lag behind.
            this.yBodyRot = this.getYRot();
            this.yHeadRot = this.yBodyRot;
        }

        return superResult;
    }

    @Override
    protected void registerGoals() {
        // Floating is the only goal, so there is no wandering or pathfinding.
        this.goalSelector.addGoal(1, new FloatGoal(this));
    }

    public static AttributeSupplier setAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.JUMP_STRENGTH, 1.0D) // you can set the jump height here
                .add(Attributes.MAX_HEALTH, 2.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6F)
                .add(Attributes.MOVEMENT_SPEED, 0.90D) // you can set its speed here
                .add(Attributes.STEP_HEIGHT, 1.0D) // allows entity to step more than half a block high
                .build();
    }

    /**
     * Distance from players never despawns it.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void move(MoverType type, Vec3 pos) {
        // Velocity is captured before super.move because collision resolution zeroes the blocked
        // component.
        Vec3 pre = this.getDeltaMovement();
        super.move(type, pos);

        if (this.horizontalCollision) {
            Vec3 post = this.getDeltaMovement();
            double x = post.x, z = post.z;
            boolean bounced = false;

            // Example: pre (0.3, y, 0.1) hitting an x wall gives post x 0, so x becomes -0.3 while
            // z keeps post.z; an axis only counts when it had been moving and is now exactly 0.
            if (pre.x != 0.0 && post.x == 0.0) {
                x = -pre.x;
                bounced = true;
            }
            if (pre.z != 0.0 && post.z == 0.0) {
                z = -pre.z;
                bounced = true;
            }

            // Bounce off the wall.
            if (bounced) {
                this.setDeltaMovement(x, post.y, z);
                // Flags the changed velocity so the bounce is sent to clients.
                this.hasImpulse = true;
            }
        }
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Returning false means no fall damage is taken.
        return false;
    }
    
    /**
     * Called every animation frame; both branches return CONTINUE, so one of the two loops is
     * always playing.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        if (animationState.isMoving()) {
            animationState.getController().setAnimation(RawAnimation.begin().then("animation.easteregg.spin", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
       animationState.getController().setAnimation(RawAnimation.begin().then("animation.easteregg.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller with no transition ticks, driven by predicate.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        // Steps sound like a chicken at half volume.
        this.playSound(SoundEvents.CHICKEN_AMBIENT, 0.5F, 1.0F);
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.EGG_THROW;
    }
}
