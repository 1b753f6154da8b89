// Stand-in of the host (Minecraft): an entity with health, attributes, effects, equipment and travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    /**
     * A fixed three blocks here, whereas Minecraft reads a safe-fall-distance attribute and scales
     * the damage by a fall-damage-multiplier attribute.
     */
    private static final float SAFE_FALL_DISTANCE = 3.0F;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    /**
     * Health is a plain field here and defineSynchedData is empty, whereas Minecraft keeps health
     * and effect data in synched entity data.
     */
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private EquipmentSlot useSlot = EquipmentSlot.MAINHAND;
    private int useItemRemaining;
    private float speed;
    public float xxa;
    public float yya;
    public float zza;
    public float yBodyRot;
    public float yHeadRot;
    protected boolean jumping;
    private int noJumpDelay;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    protected boolean dead;
    protected float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
        refreshDimensions();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE)
                .add(Attributes.JUMP_STRENGTH);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    private double valueOrDefault(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes == null ? null : attributes.getInstance(attribute);
        return instance == null ? attribute.value().getDefaultValue() : instance.getValue();
    }

    public float getScale() {
        return (float) valueOrDefault(Attributes.SCALE);
    }

    @Override
    public EntityDimensions getDimensions() {
        return getType().getDimensions().scale(getScale());
    }

    @Override
    public float maxUpStep() {
        return (float) valueOrDefault(Attributes.STEP_HEIGHT);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.08D;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public final float getMaxHealth() {
        return (float) valueOrDefault(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    /**
     * Only removal or the invulnerable flag protect here; Minecraft also lets damage sources
     * tagged to bypass invulnerability through.
     */
    public boolean isInvulnerableTo(DamageSource source) {
        return isRemoved() || isInvulnerable();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // No NeoForge damage events, shield blocking or armor wear here, unlike Minecraft.
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) {
            return false;
        }
        amount = Math.max(0.0F, amount);
        boolean fullHit = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtDuration = 10;
            hurtTime = hurtDuration;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            setLastHurtByMob(attacker);
        }
        if (fullHit) {
            markHurt();
            Entity direct = source.getDirectEntity();
            if (direct != null) {
                knockback(0.4D, direct.getX() - getX(), direct.getZ() - getZ());
            }
        }
        if (isDeadOrDying()) {
            playSound(getDeathSound(), getSoundVolume(), getVoicePitch());
            die(source);
        } else if (fullHit) {
            playHurtSound(source);
        }
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        // Minecraft's armor formula taken with zero toughness; the enchantment protection,
        // Resistance and absorption that Minecraft also applies are left out.
        float armor = (float) valueOrDefault(Attributes.ARMOR);
        float reduced = Math.max(armor / 5.0F, armor - amount / 2.0F);
        amount *= 1.0F - Math.min(20.0F, Math.max(0.0F, reduced)) / 25.0F;
        if (amount > 0.0F) {
            setHealth(getHealth() - amount);
        }
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0D - valueOrDefault(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0D) {
            return;
        }
        while (x * x + z * z < 1.0E-5D) {
            x = (random.nextDouble() - random.nextDouble()) * 0.01D;
            z = (random.nextDouble() - random.nextDouble()) * 0.01D;
        }
        hasImpulse = true;
        Vec3 v = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0D, z).normalize().scale(strength);
        setDeltaMovement(v.x / 2.0D - push.x, onGround() ? Math.min(0.4D, v.y / 2.0D + strength) : v.y, v.z / 2.0D - push.z);
    }

    public void die(DamageSource source) {
        // Here death only sets the flag and broadcasts event 3; Minecraft's die also fires the
        // death event, drops loot and experience and credits the killer.
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        if (!level().isClientSide()) {
            level().broadcastEntityEvent(this, (byte) 3);
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // No fall sound or NeoForge fall event here, unlike Minecraft.
        MobEffectInstance jump = getEffect(MobEffects.JUMP);
        float safe = SAFE_FALL_DISTANCE + (jump == null ? 0.0F : jump.getAmplifier() + 1);
        int damage = (int) Math.ceil((fallDistance - safe) * multiplier);
        if (damage > 0) {
            hurt(source, damage);
            return true;
        }
        return false;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level()) {
            return false;
        }
        // Samples the segment every 0.2 blocks for motion-blocking blocks, whereas Minecraft
        // ray-traces block colliders with a clip.
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        double length = from.distanceTo(to);
        if (length > 128.0D) {
            return false;
        }
        int steps = (int) Math.ceil(length / 0.2D);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.lerp(to, (double) i / steps);
            BlockState state = level().getBlockState(new BlockPos(Mth.floor(p.x), Mth.floor(p.y), Mth.floor(p.z)));
            if (!state.isAir() && state.blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        // Null here for both hurt and death, whereas Minecraft's defaults are the generic hurt and
        // death sounds.
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    protected void playHurtSound(DamageSource source) {
        playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        // Stores or merges only, whereas Minecraft also checks canBeAffected, fires effect events
        // and applies the effect's attribute modifiers.
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance old = activeEffects.get(effect);
        if (old == null) {
            activeEffects.put(effect, instance);
            return true;
        }
        return old.update(instance);
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value()) != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) {
                activeEffects.remove(instance.getEffect().value(), instance);
            }
        }
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public abstract HumanoidArm getMainArm();

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Uses the item in hand over its use duration (e.g. eating); tick finishes it. */
    public void startUsingItem(InteractionHand hand) {
        // Unlike Minecraft, there are no Start or Tick use events and no empty-stack check, and
        // tick finishes the use even if the hand no longer holds that stack.
        useSlot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        useItem = getItemBySlot(useSlot);
        useItemRemaining = useItem.getUseDuration(this);
    }

    protected void completeUsingItem() {
        ItemStack used = useItem.copy();
        ItemStack result = useItem.finishUsingItem(level(), this);
        useItem = ItemStack.EMPTY;
        setItemSlot(useSlot, NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, result)).getResultStack());
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public void setYHeadRot(float rot) {
        this.yHeadRot = rot;
    }

    public void setYBodyRot(float rot) {
        this.yBodyRot = rot;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) {
            lastHurtByMob = null;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
        tickEffects();
    }

    @Override
    public void tick() {
        super.tick();
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            completeUsingItem();
        }
        if (!isRemoved()) {
            aiStep();
        }
        double dx = getX() - xo;
        double dz = getZ() - zo;
        if (dx * dx + dz * dz > 2.5E-7D) {
            // The body snaps to the yaw once moving, whereas Minecraft turns it gradually.
            yBodyRot = getYRot();
        }
        float diff = Mth.wrapDegrees(yHeadRot - yBodyRot);
        if (Math.abs(diff) > 75.0F) {
            yBodyRot = yHeadRot - Math.signum(diff) * 75.0F;
        }
    }

    public void aiStep() {
        if (noJumpDelay > 0) {
            noJumpDelay--;
        }
        Vec3 v = getDeltaMovement();
        setDeltaMovement(Math.abs(v.x) < 0.003D ? 0.0D : v.x, Math.abs(v.y) < 0.003D ? 0.0D : v.y, Math.abs(v.z) < 0.003D ? 0.0D : v.z);
        if (isDeadOrDying()) {
            jumping = false;
            xxa = 0.0F;
            zza = 0.0F;
        } else if (isEffectiveAi()) {
            serverAiStep();
        }
        if (jumping) {
            if (isInWater() || isInLava()) {
                setDeltaMovement(getDeltaMovement().add(0.0D, 0.04D, 0.0D));
            } else if (onGround() && noJumpDelay == 0) {
                jumpFromGround();
                noJumpDelay = 10;
            }
        } else {
            noJumpDelay = 0;
        }
        xxa *= 0.98F;
        zza *= 0.98F;
        if (!isPassenger()) {
            travel(new Vec3(xxa, yya, zza));
        }
        if (!level().isClientSide()) {
            pushEntities();
        }
    }

    protected void serverAiStep() {
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    protected float getJumpPower() {
        MobEffectInstance boost = getEffect(MobEffects.JUMP);
        // Leaves out the block jump factor that Minecraft multiplies in, and jumpFromGround adds
        // no sprint boost.
        return (float) valueOrDefault(Attributes.JUMP_STRENGTH) + (boost == null ? 0.0F : 0.1F * (boost.getAmplifier() + 1));
    }

    public void jumpFromGround() {
        float power = getJumpPower();
        if (power > 1.0E-5F) {
            Vec3 v = getDeltaMovement();
            setDeltaMovement(v.x, Math.max(power, v.y), v.z);
            hasImpulse = true;
        }
    }

    public void travel(Vec3 input) {
        if (isControlledByLocalInstance()) {
            double gravity = getGravity();
            if (getDeltaMovement().y <= 0.0D && hasEffect(MobEffects.SLOW_FALLING)) {
                gravity = Math.min(gravity, 0.01D);
            }
            if (isInWater() || isInLava()) {
                double drag = isInWater() ? 0.8D : 0.5D;
                moveRelative(0.02F, input);
                move(MoverType.SELF, getDeltaMovement());
                Vec3 v = getDeltaMovement();
                setDeltaMovement(v.x * drag, v.y * 0.8D - gravity / 4.0D, v.z * drag);
            } else {
                BlockPos below = getBlockPosBelowThatAffectsMyMovement();
                float friction = onGround() ? level().getBlockState(below).getFriction(level(), below, this) : 1.0F;
                float inertia = friction * 0.91F;
                float moveSpeed = onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F;
                moveRelative(moveSpeed, input);
                move(MoverType.SELF, getDeltaMovement());
                Vec3 v = getDeltaMovement();
                double y = v.y;
                MobEffectInstance levitation = getEffect(MobEffects.LEVITATION);
                if (levitation != null) {
                    y += (0.05D * (levitation.getAmplifier() + 1) - y) * 0.2D;
                } else {
                    y -= gravity;
                }
                setDeltaMovement(v.x * inertia, y * 0.98D, v.z * inertia);
            }
        }
        calculateEntityAnimation(false);
    }

    public void moveRelative(float amount, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7D) {
            return;
        }
        Vec3 in = (len > 1.0D ? input.normalize() : input).scale(amount);
        double sin = Math.sin(getYRot() * Math.PI / 180.0D);
        double cos = Math.cos(getYRot() * Math.PI / 180.0D);
        setDeltaMovement(getDeltaMovement().add(in.x * cos - in.z * sin, in.y, in.z * cos + in.x * sin));
    }

    /**
     * Empty here, so the walk animation never advances, whereas Minecraft updates it from the
     * distance moved.
     */
    public void calculateEntityAnimation(boolean includeHeight) {
    }

    public boolean isPushable() {
        return isAlive() && !isSpectator();
    }

    protected void pushEntities() {
        // Only living entities are pushed and there is no cramming damage, whereas Minecraft
        // pushes any pushable entity and enforces the cramming limit.
        for (Entity other : level().getEntities(this, getBoundingBox(), e -> e instanceof LivingEntity && !e.isPassenger() && e != getVehicle())) {
            double dx = other.getX() - getX();
            double dz = other.getZ() - getZ();
            double d = Math.max(Math.abs(dx), Math.abs(dz));
            if (d < 0.01D) {
                continue;
            }
            d = Math.sqrt(d);
            double f = Math.min(1.0D, 1.0D / d) * 0.05D / d;
            if (!isVehicle() && isPushable()) {
                push(-dx * f, 0.0D, -dz * f);
            }
            if (!other.isVehicle() && ((LivingEntity) other).isPushable()) {
                other.push(dx * f, 0.0D, dz * f);
            }
        }
    }

    /**
     * Saves and loads nothing here, whereas Minecraft stores health, effects and attributes.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
    }
}
