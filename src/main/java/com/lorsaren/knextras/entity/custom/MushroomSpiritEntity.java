/*
 * Defines a wandering mushroom mob animated with GeckoLib, with a synced colour variant and a
 * synced dancing flag. The colour is saved as "Variant", randomised at spawn and changed with dye.
 * Its goals run in priority order: panicking, group dancing, strolling, looking around, then
 * looking at and waving to animals, players and other spirits, and last stomping grass. A stomp
 * takes two steps: stomp() sets isStomping and jumps, then checkFallDamage turns one random nearby
 * grass block into mycelium on the server landing and may sprout a mushroom above it. Waving
 * travels as entity event ANIM_WAVE to clients, where handleEntityEvent sets a one-shot flag that
 * the action controller uses up. A separate locomotion controller picks dance, idle or walk.
 */
package com.lorsaren.knextras.entity.custom;

import com.lorsaren.knextras.entity.ai.ICanDance;
import com.lorsaren.knextras.entity.ai.ICanStomp;
import com.lorsaren.knextras.entity.ai.ICanWave;
import com.lorsaren.knextras.entity.ai.goal.GroupDanceGoal;
import com.lorsaren.knextras.entity.ai.goal.LookAtMobAndWaveGoal;
import com.lorsaren.knextras.entity.ai.goal.StompBlockGoal;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;

import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.EventHooks;

import org.jetbrains.annotations.NotNull;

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

public class MushroomSpiritEntity extends PathfinderMob  implements GeoEntity, ICanWave, ICanStomp, ICanDance {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Animation constants.
    final static String LOCOMOTION_ANIM_CONTROLLER = "locomotion";
    /**
     * The two controller names registered in registerControllers, so the wave can play over the
     * walk, idle or dance loop.
     */
    final static String ACTION_ANIM_CONTROLLER = "action";
    final static String ANIMATION_WALK = "animation.mushroom_spirit.walk";
    final static String ANIMATION_IDLE = "animation.mushroom_spirit.idle";
    final static String ANIMATION_WAVE = "animation.mushroom_spirit.wave";
    final static String ANIMATION_DANCE = "animation.mushroom_spirit.dance";

    /**
     * Chance per successful stomp that a mushroom is attempted: sproutMushroom quits when
     * nextFloat is 0.35 or more, so a roll of 0.5 gives nothing.
     */
    private final static float SPROUT_CHANCE = 0.35f;

    /**
     * Entity event id checked by handleEntityEvent before the superclass sees it.
     */
    private final static byte ANIM_WAVE = 0;

    // Behavior state.
    private boolean startWavingAnimation = false;
    /**
     * Set by stomp() and cleared on the first server-side landing with fall distance above zero,
     * so each jump converts at most one block.
     */
    private boolean isStomping = false;

    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.defineId(MushroomSpiritEntity.class, EntityDataSerializers.INT);
    /**
     * Synced so the client-side locomotion predicate can see the dancing state set on the server.
     */
    private static final EntityDataAccessor<Boolean> DATA_DANCING = SynchedEntityData.defineId(MushroomSpiritEntity.class, EntityDataSerializers.BOOLEAN);

    public MushroomSpiritEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);

        // With noCulling set, the renderer draws the entity even when its bounding box is outside
        // the view.
        this.noCulling = true;
    }

    /**
     * Returns true only on a real colour change, so mobInteract uses up dye only then; same dye,
     * same colour means no dye is used.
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
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_TYPE_VARIANT, 0);
        builder.define(DATA_DANCING, false);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A missing "Variant" reads as 0; getVariant masks the stored value on read.
        this.entityData.set(DATA_ID_TYPE_VARIANT, compound.getInt("Variant"));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // SUCCESS on the client and CONSUME on the server, returned for any held item unless a dye
        // changes the colour.
        InteractionResult result = InteractionResult.sidedSuccess(this.level().isClientSide());
        if (itemStack.getItem() instanceof DyeItem dyeItem) {
            if (this.setColor(dyeItem.getDyeColor())) {
                if (!player.getAbilities().instabuild) {
                    itemStack.shrink(1);
                }

                player.playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
                result = InteractionResult.CONSUME;
            }
        }

        return result;
    }

    public static boolean checkMushroomSpiritSpawnRules(EntityType<MushroomSpiritEntity> type, LevelAccessor level, MobSpawnType spawnType,
                                                        BlockPos pos, RandomSource random) {
        // The spawn position is judged by the block it would stand on.
        BlockState ground = level.getBlockState(pos.below());
        if (!(ground.is(BlockTags.MOOSHROOMS_SPAWNABLE_ON) || ground.is(BlockTags.ANIMALS_SPAWNABLE_ON))) {
            return false;
        }

        // Spawns other than natural and chunk-generation ones (spawn eggs, spawners, commands)
        // skip the light check.
        if ((spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.CHUNK_GENERATION)) {
            return true;
        }

        // Natural spawns need raw brightness above 8 at the position: 9 passes, 8 fails.
        return level.getRawBrightness(pos, 0) > 8;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        this.setVariant(Util.getRandom(AllColoursVariant.values(), this.random));

        // Only non-natural spawns are made persistent; natural ones stay eligible for the despawn
        // allowed by removeWhenFarAway.
        if (spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.CHUNK_GENERATION) {
            this.setPersistenceRequired();
        }

        return super.finalizeSpawn(levelAccessor, difficulty, spawnType, spawnGroupData);
    }

    public AllColoursVariant getVariant() {
        return AllColoursVariant.byId(this.getTypeVariant() & 255);
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    private void setVariant(AllColoursVariant variant) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId() & 255);
    }

    /**
     * Vanilla despawn logic checks persistence first, so this only affects spirits not marked
     * persistent in finalizeSpawn.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    protected void registerGoals() {
        // A lower number is a higher priority, so panic at 1.6 speed outranks dancing and
        // strolling.
        this.goalSelector.addGoal(0, new PanicGoal(this, 1.6));
        this.goalSelector.addGoal(1, new GroupDanceGoal<>(this, MushroomSpiritEntity.class, 6, 2, 160));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        // The stomp goal has the lowest priority and accepts only grass while some stomp option
        // exists; the second lambda ignores its argument and counts the options, e.g. three grass
        // blocks in range give 3.
        this.goalSelector.addGoal(10, new StompBlockGoal<>(this, (blockState) -> {
            if (!blockState.is(Blocks.GRASS_BLOCK)) {
                return false;
            }

            return this.canStomp();
        }, (blockState) -> this.getStompOptions().mapToInt(blockPos -> 1).sum()));
        this.goalSelector.addGoal(4, new LookAtMobAndWaveGoal<>(this, Animal.class, 6.0F, 0.2F));
        this.goalSelector.addGoal(5, new LookAtMobAndWaveGoal<>(this, Player.class, 6.0F, 0.3F));
        this.goalSelector.addGoal(6, new LookAtMobAndWaveGoal<>(this, MushroomSpiritEntity.class, 6.0F, 0.5F));
    }

    public static AttributeSupplier createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2f)
                .build();
    }

    /**
     * Dancing wins over movement; limb swing strictly between -0.15 and 0.15 counts as standing,
     * so 0.1 gives idle and 0.2 or -0.2 gives walk.
     */
    private <T extends GeoAnimatable> PlayState locomotionAnimationPredicate(AnimationState<T> animationState) {
        AnimationController<?> controller = animationState.getController();

        if (isDancing()) {
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_DANCE, Animation.LoopType.LOOP));
        } else if (animationState.getLimbSwingAmount() > -0.15f && animationState.getLimbSwingAmount() < 0.15f) {
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_IDLE, Animation.LoopType.LOOP));
        } else {
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_WALK, Animation.LoopType.LOOP));
        }

        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState actionAnimationPredicate(AnimationState<T> animationState) {
        AnimationController<?> controller = animationState.getController();

        // The flag is used up here, and the reset lets a PLAY_ONCE wave that already finished play
        // again from the start.
        if (this.startWavingAnimation) {
            this.startWavingAnimation = false;
            controller.forceAnimationReset();
            controller.setAnimation(RawAnimation.begin().then(ANIMATION_WAVE, Animation.LoopType.PLAY_ONCE));
        }

        // Returns CONTINUE even with no wave pending, so the controller is never stopped.
        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, LOCOMOTION_ANIM_CONTROLLER, 0, this::locomotionAnimationPredicate));
        controllerRegistrar.add(new AnimationController<>(this, ACTION_ANIM_CONTROLLER, 0, this::actionAnimationPredicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Any other id goes to the superclass, so vanilla entity events keep working.
        if (id == ANIM_WAVE) {
            this.startWavingAnimation = true;
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void wave() {
        // Sends event ANIM_WAVE so handleEntityEvent on tracking clients starts the wave
        // animation.
        this.level().broadcastEntityEvent(this, ANIM_WAVE);
    }

    public boolean isDancing() {
        return this.entityData.get(DATA_DANCING);
    }

    @Override
    public void setDancing(boolean dancing) {
        // Writing the synced flag is what the client's locomotion predicate reads to pick the
        // dance loop.
        this.entityData.set(DATA_DANCING, dancing);
    }

    protected SoundEvent getAmbientSound() {
        return SoundEvents.FUNGUS_PLACE;
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.PUFFER_FISH_BLOW_OUT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.FUNGUS_BREAK;
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.FUNGUS_STEP, 0.15f, 1.0f);
    }

    @Override
    protected float getSoundVolume() {
        // This volume is also passed explicitly for the mycelium stomp sound.
        return 0.6f;
    }

    @Override
    public float getVoicePitch() {
        // Raises the base pitch by 40%.
        return super.getVoicePitch() * 1.4f;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, @NotNull BlockState state, @NotNull BlockPos pos) {
        // If we are going to change a block we need to be able to grief.
        if (!this.level().isClientSide && this.isStomping && onGround && this.fallDistance > 0.0f) {
            // The flag is cleared before any check, so a landing where griefing is blocked or no
            // grass remains still ends the stomp.
            this.isStomping = false;

            // Block changes respect the level's griefing rule for this entity.
            if (EventHooks.canEntityGrief(this.level(), this)) {
                // Options are gathered again at landing because the spirit may have moved since
                // the jump.
                List<BlockPos> options = this.getStompOptions().toList();
                if (!options.isEmpty()) {
                    // Each option is equally likely; the list is not empty here, so nextInt gets a
                    // positive bound.
                    BlockPos target = options.get(this.getRandom().nextInt(options.size()));

                    // The chosen position is checked again as loaded and still grass before the
                    // block is replaced.
                    if (this.level().isLoaded(target)) {
                        BlockState targetState = this.level().getBlockState(target);

                        if (targetState.is(Blocks.GRASS_BLOCK)) {
                            // Turn grass to mycelium.
                            this.level().setBlock(target, Blocks.MYCELIUM.defaultBlockState(), 2);

                            // Play a sound.
                            this.playSound(SoundEvents.PUFFER_FISH_BLOW_UP, getSoundVolume(), getVoicePitch());

                            // Maybe sprout mushroom above.
                            sproutMushroom(target.above());
                        }
                    }
                }
            }
        }

        // The superclass still runs, so normal fall handling happens whether or not a stomp
        // occurred.
        super.checkFallDamage(y, onGround, state, pos);
    }

    private void sproutMushroom(BlockPos pos) {
        // A mushroom needs both a roll below SPROUT_CHANCE and an empty block at pos.
        if (random.nextFloat() >= SPROUT_CHANCE || !this.level().isEmptyBlock(pos)) {
            return;
        }

        // Red or brown, 50/50.
        BlockState mushroom = (random.nextBoolean() ? Blocks.RED_MUSHROOM : Blocks.BROWN_MUSHROOM).defaultBlockState();
        // The mushroom is placed only if its survival rules pass; flag 3 updates neighbours and
        // clients, while the mycelium above uses flag 2, clients only.
        if (mushroom.canSurvive(this.level(), pos)) {
            this.level().setBlock(pos, mushroom, 3);
        }
    }

    private Stream<BlockPos> getStompOptions() {
        // Walks every cell up to 4 away on x and z and 2 on y around the block below, nearest
        // first by Manhattan distance; immutable() copies the reused mutable position so each
        // stream element stays distinct.
        return BlockPos.withinManhattanStream(this.blockPosition().below(), 4, 2, 4)
                .filter(candidate -> this.level().isLoaded(candidate) && this.level().getBlockState(candidate).is(Blocks.GRASS_BLOCK))
                .map(BlockPos::immutable);
    }

    private boolean canStomp() {
        // findAny stops at the first grass block found rather than scanning the whole area.
        return this.getStompOptions().findAny().isPresent();
    }

    @Override
    public void stomp() {
        // The flag is set before jumping so the next landing in checkFallDamage knows to convert a
        // block.
        this.isStomping = true;
        this.jumpControl.jump();
    }
}
