/*
 * A hostile mob animated with GeckoLib that shoots PumpkinBalls at the nearest visible player and
 * plays a laugh. attack() and laugh() broadcast an entity event, and handleEntityEvent on each
 * client turns that event into a one-shot flag. The action controller clears that flag on its next
 * update and plays the matching animation once. A second controller loops walk or idle, depending
 * on movement. Breathing, pain, death, step and laugh sounds all come from ModSounds.
 */
package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.entity.ai.ICanAttack;
import com.lorsaren.knextras.entity.ai.ICanLaugh;
import com.lorsaren.knextras.entity.ai.goal.LookAtMobAndLaughGoal;
import com.lorsaren.knextras.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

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

/**
 * The Big Pumpkin: a giant that shoots PumpkinBalls at its target and laughs at mobs it looks at.
 */
public class BigPumpkinEntity extends Monster implements GeoEntity, RangedAttackMob, ICanAttack, ICanLaugh {
    /**
     * Holds this mob's GeckoLib animation state and is handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Names of the two controllers registered below, which run side by side: one for movement, one
     * for attacks and laughs.
     */
    final static String LOCOMOTION_ANIM_CONTROLLER = "locomotion";
    final static String ACTION_ANIM_CONTROLLER = "action";
    /**
     * GeckoLib looks animations up by these names, so they must match the names in the mob's
     * animation resource.
     */
    final static String ANIMATION_WALK = "animation.pumpkin.walk";
    final static String ANIMATION_IDLE = "animation.pumpkin.idle";
    final static String ANIMATION_ATTACK = "animation.pumpkin.attack";
    final static String ANIMATION_LAUGH = "animation.pumpkin.laugh";

    /**
     * Entity event ids sent by attack() and laugh(). handleEntityEvent intercepts both, so the
     * base handling for these ids never runs for this mob.
     */
    private final static byte ANIM_ATTACK = 0;
    private final static byte ANIM_LAUGH = 1;

    /**
     * handleEntityEvent sets these on the client and actionAnimationPredicate clears them. If both
     * are set, the attack plays first and the laugh on a later update.
     */
    private boolean startAttackAnimation = false;
    private boolean startLaughAnimation = false;

    public BigPumpkinEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);

        // Keeps the model rendering even when its bounding box is off-screen.
        this.noCulling = true;
    }

    /**
     * Starts from the game's monster defaults and overrides health (300), speed (0.25) and follow
     * range (48).
     */
    public static AttributeSupplier setAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25f)
                .add(Attributes.FOLLOW_RANGE, 48.0)
                .build();
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence when goals compete; floating comes first, so the mob swims
        // up while other goals also run.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Shoots every 40 to 60 ticks at a target within 32 blocks.
        this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.0, 40, 60, 32.0F));
        // Strolls at 0.6 times its movement speed and avoids water.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.6));
        // Players are at priority 3, ahead of other mobs at 4, and Player is not a Mob, so the two
        // goals never overlap.
        this.goalSelector.addGoal(3, new LookAtMobAndLaughGoal<>(this, Player.class, 16.0F, 0.3F));
        this.goalSelector.addGoal(4, new LookAtMobAndLaughGoal<>(this, Mob.class, 16.0F, 0.2F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        // Its only target is the nearest player it can see.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // Sends the attack event first, so clients start the animation as the ball is spawned.
        attack();
        // The ball starts at the pumpkin's eyes and flies toward the middle of the target.
        double dx = target.getX() - this.getX();
        // Example: a target at y 64 that is 1.8 tall gives getY(0.5) = 64.9; with the eyes at y
        // 70, dy is -5.1, aiming downward.
        double dy = target.getY(0.5) - this.getEyeY();
        double dz = target.getZ() - this.getZ();
        // The offset toward the target is given to the ball as it is made.
        PumpkinBall ball = new PumpkinBall(this.level(), this, dx, dy, dz);
        // Set after construction, so the ball starts from the pumpkin's eyes.
        ball.setPos(this.getX(), this.getEyeY(), this.getZ());
        // The ball only exists in the level once it is added here.
        this.level().addFreshEntity(ball);
    }

    @Override
    public void attack() {
        // Broadcast so that clients run handleEntityEvent, which starts the attack animation.
        this.level().broadcastEntityEvent(this, ANIM_ATTACK);
    }

    @Override
    public void laugh() {
        // Sends the event that starts the laugh animation, then plays the laugh at the mob's own
        // volume and voice pitch.
        this.level().broadcastEntityEvent(this, ANIM_LAUGH);
        this.playSound(ModSounds.BIGLAUGH.get(), this.getSoundVolume(), this.getVoicePitch());
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Takes only ids 0 and 1; every other id goes on to the base handler.
        if (id == ANIM_ATTACK) {
            this.startAttackAnimation = true;
        } else if (id == ANIM_LAUGH) {
            this.startLaughAnimation = true;
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Called on every animation update. It loops walk while the mob is moving and idle otherwise,
     * and returns CONTINUE so this controller never stops.
     */
    private <T extends GeoAnimatable> PlayState locomotionAnimationPredicate(AnimationState<T> animationState) {
        AnimationController<?> controller = animationState.getController();

        if (animationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_WALK, Animation.LoopType.LOOP));
        } else {
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_IDLE, Animation.LoopType.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * With no flag set it changes nothing and returns CONTINUE, so a PLAY_ONCE animation already
     * started can finish.
     */
    private <T extends GeoAnimatable> PlayState actionAnimationPredicate(AnimationState<T> animationState) {
        AnimationController<?> controller = animationState.getController();

        // Each flag is cleared before playing, so each event gives exactly one run.
        if (this.startAttackAnimation) {
            this.startAttackAnimation = false;
            // The reset lets the same animation start over while it is still current, as with two
            // shots in a row.
            controller.forceAnimationReset();
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_ATTACK, Animation.LoopType.PLAY_ONCE));
        } else if (this.startLaughAnimation) {
            this.startLaughAnimation = false;
            controller.forceAnimationReset();
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_LAUGH, Animation.LoopType.PLAY_ONCE));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition length of 0 means animations switch at once, without blending.
        controllerRegistrar.add(new AnimationController<>(this, LOCOMOTION_ANIM_CONTROLLER, 0, this::locomotionAnimationPredicate));
        controllerRegistrar.add(new AnimationController<>(this, ACTION_ANIM_CONTROLLER, 0, this::actionAnimationPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // The ambient sound is always the breathing sound.
        return ModSounds.BIGBREATHE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.BIGPAIN.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.BIGDEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Uses fixed volume and pitch 1.0, unlike laugh(), which uses the mob's volume and voice
        // pitch.
        this.playSound(ModSounds.BIGSTEP.get(), 1.0f, 1.0f);
    }
}
