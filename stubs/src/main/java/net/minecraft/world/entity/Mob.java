// Stand-in of the host (Minecraft): a living entity with AI (goals, navigation, look/move/jump controls).
package net.minecraft.world.entity;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected int xpReward;
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    private final ItemStack[] handItems = new ItemStack[2];
    private final ItemStack[] armorItems = new ItemStack[4];
    private ItemStack bodyArmorItem = ItemStack.EMPTY;
    @Nullable
    private LivingEntity target;
    private boolean noAi;
    public int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        Arrays.fill(handItems, ItemStack.EMPTY);
        Arrays.fill(armorItems, ItemStack.EMPTY);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = createNavigation(level);
        if (level != null && !level.isClientSide()) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public JumpControl getJumpControl() {
        return jumpControl;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    public int getHeadRotSpeed() {
        return 10;
    }

    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    /**
     * Empty here, whereas Minecraft sets a flag that keeps the mob from despawning.
     */
    public void setPersistenceRequired() {
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData) {
        // Returns the data unchanged, whereas Minecraft also adds a random follow-range bonus and
        // may make the mob left-handed.
        return spawnGroupData;
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        this.zza = speed;
    }

    public void setZza(float zza) {
        this.zza = zza;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) {
            return InteractionResult.PASS;
        }
        // Goes straight to mobInteract, skipping the leash and spawn-egg handling Minecraft does
        // first.
        InteractionResult result = mobInteract(player, hand);
        return result.consumesAction() ? result : super.interact(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            playAmbientSound();
        }
    }

    @Override
    protected void serverAiStep() {
        // Every selector runs in full each tick with goals first, whereas Minecraft ticks targets
        // before goals, refreshes its sensing cache and fully re-evaluates goals only every other
        // tick.
        if (noAi) {
            return;
        }
        goalSelector.tick();
        targetSelector.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    public void playAmbientSound() {
        playSound(getAmbientSound(), getSoundVolume(), getVoicePitch());
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> handItems[slot.getIndex()];
            case HUMANOID_ARMOR -> armorItems[slot.getIndex()];
            case ANIMAL_ARMOR -> bodyArmorItem;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot.getType()) {
            case HAND -> handItems[slot.getIndex()] = stack;
            case HUMANOID_ARMOR -> armorItems[slot.getIndex()] = stack;
            case ANIMAL_ARMOR -> bodyArmorItem = stack;
        }
    }

    @Override
    public HumanoidArm getMainArm() {
        // Always right here, whereas Minecraft reads a left-handed flag from synched data.
        return HumanoidArm.RIGHT;
    }
}
