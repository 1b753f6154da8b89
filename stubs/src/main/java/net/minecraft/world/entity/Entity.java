// Stand-in of the host (Minecraft): the base of every entity (position, motion, collision, riding, data).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements SyncedDataHolder, ScoreHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final double EPS = 1.0E-7D;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;

    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public double xo;
    public double yo;
    public double zo;
    public float yRotO;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean verticalCollisionBelow;
    public boolean hasImpulse;
    public boolean hurtMarked;
    public boolean noPhysics;
    public boolean noCulling;
    public float fallDistance;
    public int tickCount;
    public int invulnerableTime;
    private float moveDist;
    private float nextStep = 1.0F;
    private boolean silent;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean invulnerable;
    @Nullable
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private RemovalReason removalReason;
    @Nullable
    private CompoundTag persistentData;
    @Nullable
    private Vec3 lerpPos;
    private float lerpYRot;
    private float lerpXRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        // The base class registers no synced entries of its own before the subclass does, unlike
        // Minecraft, which first defines shared flags, air supply, name and similar data.
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0D, 0.0D, 0.0D);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getScoreboardName() {
        return uuid.toString();
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * The damage sources come from one shared object here, not from the entity's level as in
     * Minecraft.
     */
    public DamageSources damageSources() {
        return DamageSources.INSTANCE;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getY(double scale) {
        return getY() + getBbHeight() * scale;
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
        this.bb = getDimensions().makeBoundingBox(position);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    public void setOldPosAndRot() {
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = yRot;
    }

    public EntityDimensions getDimensions() {
        return type.getDimensions();
    }

    public void refreshDimensions() {
        setPos(getX(), getY(), getZ());
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public float getBbWidth() {
        return getDimensions().width();
    }

    public float getBbHeight() {
        return getDimensions().height();
    }

    public float getEyeHeight() {
        return getDimensions().eyeHeight();
    }

    public double getEyeY() {
        return getY() + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public BlockPos getOnPos() {
        return new BlockPos(Mth.floor(getX()), Mth.floor(getY() - 0.2D), Mth.floor(getZ()));
    }

    public BlockPos getBlockPosBelowThatAffectsMyMovement() {
        return new BlockPos(Mth.floor(getX()), Mth.floor(getY() - 0.500001D), Mth.floor(getZ()));
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position());
    }

    public double distanceToSqr(Vec3 point) {
        return position.distanceToSqr(point);
    }

    public double distanceToSqr(double x, double y, double z) {
        return position.distanceToSqr(x, y, z);
    }

    public static double getViewScale() {
        return 1.0D;
    }

    /**
     * Every distance counts as in render range here, and the view scale is a fixed 1.0; Minecraft
     * compares the distance with a range built from the box size and a settable view scale.
     */
    public boolean shouldRenderAtSqrDistance(double distSqr) {
        return true;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F));
        }
    }

    protected void setRot(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    /**
     * The partial tick is ignored, so the view vector never blends the previous and current
     * rotations, as Minecraft's does.
     */
    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(getXRot(), getYRot());
    }

    protected static Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double cy = Math.cos(yaw);
        double sy = Math.sin(yaw);
        double cp = Math.cos(pitch);
        double sp = Math.sin(pitch);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = true;
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    protected double getDefaultGravity() {
        return 0.0D;
    }

    public final double getGravity() {
        return isNoGravity() ? 0.0D : getDefaultGravity();
    }

    public float maxUpStep() {
        return 0.0F;
    }

    public void move(MoverType type, Vec3 movement) {
        if (noPhysics) {
            setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
            horizontalCollision = verticalCollision = verticalCollisionBelow = false;
            positionRiders();
            return;
        }
        Vec3 allowed = collide(movement);
        setPos(getX() + allowed.x, getY() + allowed.y, getZ() + allowed.z);
        boolean xBlocked = Math.abs(movement.x - allowed.x) > 1.0E-5D;
        boolean zBlocked = Math.abs(movement.z - allowed.z) > 1.0E-5D;
        horizontalCollision = xBlocked || zBlocked;
        verticalCollision = movement.y != allowed.y;
        verticalCollisionBelow = verticalCollision && movement.y < 0.0D;
        onGround = verticalCollisionBelow;
        BlockPos on = getOnPos();
        checkFallDamage(allowed.y, onGround, level.getBlockState(on), on);
        if (!isRemoved()) {
            Vec3 v = getDeltaMovement();
            if (horizontalCollision) {
                setDeltaMovement(xBlocked ? 0.0D : v.x, v.y, zBlocked ? 0.0D : v.z);
            }
            if (verticalCollision) {
                v = getDeltaMovement();
                setDeltaMovement(v.x, 0.0D, v.z);
            }
            if (onGround && !isPassenger()) {
                moveDist += (float) Math.sqrt(allowed.x * allowed.x + allowed.z * allowed.z) * 0.6F;
                if (moveDist > nextStep) {
                    nextStep = moveDist + 1.0F;
                    BlockState below = level.getBlockState(on);
                    if (!below.isAir()) {
                        playStepSound(on, below);
                    }
                }
            }
        }
        positionRiders();
    }

    private Vec3 collide(Vec3 movement) {
        AABB box = getBoundingBox();
        Vec3 plain = collideBox(movement, box);
        float step = maxUpStep();
        boolean blockedSideways = plain.x != movement.x || plain.z != movement.z;
        boolean landing = movement.y < 0.0D && plain.y != movement.y;
        if (step > 0.0F && blockedSideways && (landing || onGround)) {
            Vec3 up = collideBox(new Vec3(0.0D, step, 0.0D), box);
            AABB raised = box.move(up);
            Vec3 across = collideBox(new Vec3(movement.x, 0.0D, movement.z), raised);
            AABB moved = raised.move(across);
            Vec3 down = collideBox(new Vec3(0.0D, -up.y + Math.min(0.0D, movement.y), 0.0D), moved);
            Vec3 stepped = up.add(across).add(down);
            if (stepped.horizontalDistanceSqr() > plain.horizontalDistanceSqr() + 1.0E-7D) {
                return stepped;
            }
        }
        return plain;
    }

    /**
     * Each block that blocks motion is treated as a full cube, and other entities and the world
     * border never stop the box; Minecraft clips against real block shapes, entity collision
     * shapes and the border.
     */
    private Vec3 collideBox(Vec3 m, AABB box) {
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] d = {m.x, m.y, m.z};
        int[] order = Math.abs(m.x) < Math.abs(m.z) ? new int[] {1, 2, 0} : new int[] {1, 0, 2};
        for (int axis : order) {
            d[axis] = clipAxis(axis, d[axis], min, max);
            min[axis] += d[axis];
            max[axis] += d[axis];
        }
        return new Vec3(d[0], d[1], d[2]);
    }

    private double clipAxis(int axis, double d, double[] min, double[] max) {
        if (d == 0.0D) {
            return 0.0D;
        }
        int b = (axis + 1) % 3;
        int c = (axis + 2) % 3;
        int b0 = Mth.floor(min[b] + EPS);
        int b1 = Mth.floor(max[b] - EPS);
        int c0 = Mth.floor(min[c] + EPS);
        int c1 = Mth.floor(max[c] - EPS);
        int[] p = new int[3];
        if (d > 0.0D) {
            int end = Mth.floor(max[axis] + d);
            for (int k = Mth.floor(max[axis] - EPS) + 1; k <= end; k++) {
                if (anySolid(axis, k, b, b0, b1, c, c0, c1, p)) {
                    return Math.max(0.0D, Math.min(d, k - max[axis]));
                }
            }
        } else {
            int end = Mth.floor(min[axis] + d);
            for (int k = Mth.floor(min[axis] + EPS) - 1; k >= end; k--) {
                if (anySolid(axis, k, b, b0, b1, c, c0, c1, p)) {
                    return Math.min(0.0D, Math.max(d, k + 1 - min[axis]));
                }
            }
        }
        return d;
    }

    private boolean anySolid(int axis, int k, int b, int b0, int b1, int c, int c0, int c1, int[] p) {
        p[axis] = k;
        for (int i = b0; i <= b1; i++) {
            for (int j = c0; j <= c1; j++) {
                p[b] = i;
                p[c] = j;
                if (blocksMovement(level.getBlockState(new BlockPos(p[0], p[1], p[2])))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean blocksMovement(BlockState state) {
        return !state.isAir() && state.blocksMotion();
    }

    /**
     * The block state and position are ignored and fall damage always uses multiplier 1, while
     * Minecraft lets the landed-on block decide through its fall handling, so blocks such as hay
     * bales can reduce the damage.
     */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0F) {
                causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            resetFallDistance();
        } else if (y < 0.0D) {
            fallDistance -= (float) y;
        }
    }

    public void resetFallDistance() {
        fallDistance = 0.0F;
    }

    /**
     * This always returns false and does nothing, while Minecraft's base version passes the fall
     * on to the passengers.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public boolean isInWater() {
        return touchesFluid(true);
    }

    public boolean isInLava() {
        return touchesFluid(false);
    }

    /**
     * Any non-empty fluid in a cell the box overlaps counts, with no check of the fluid's surface
     * height and no current push; Minecraft compares the fluid height with the box and updates a
     * water flag during its tick.
     */
    private boolean touchesFluid(boolean water) {
        AABB box = getBoundingBox().deflate(0.001D);
        for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX); x++) {
            for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY); y++) {
                for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ); z++) {
                    FluidState fluid = level.getFluidState(new BlockPos(x, y, z));
                    if (!fluid.isEmpty() && fluid.is(water ? FluidTags.WATER : FluidTags.LAVA)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void tick() {
        baseTick();
    }

    /** The client's copy moves and turns to where the server's entity is, on its next tick. */
    public void lerpTo(double x, double y, double z, float yRot, float xRot) {
        lerpPos = new Vec3(x, y, z);
        lerpYRot = yRot;
        lerpXRot = xRot;
    }

    /**
     * Only the old position, pending lerp, tick count, invulnerable timer and fluid fall reset are
     * handled; Minecraft's base tick also deals with fire, portals, the void and fluid pushing.
     */
    public void baseTick() {
        setOldPosAndRot();
        if (lerpPos != null) {
            setPos(lerpPos.x, lerpPos.y, lerpPos.z);
            setRot(lerpYRot, lerpXRot);
            lerpPos = null;
        }
        tickCount++;
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (isInWater() || isInLava()) {
            resetFallDistance();
        }
    }

    /**
     * There are no setters for silent, no-gravity, shift-key or invulnerable here, so these
     * getters stay false; Minecraft keeps most of them in synced data with public setters.
     */
    public boolean isSilent() {
        return silent;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isAttackable() {
        return true;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    /**
     * Removal only records the reason and unlinks riders, with no level callback, so the entity is
     * not unloaded from the world as it is in Minecraft.
     */
    protected void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        ejectPassengers();
        stopRiding();
    }

    /**
     * This checks the plain invulnerable flag, not Minecraft's per-source check, which lets some
     * damage types pass anyway.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerable()) {
            return false;
        }
        markHurt();
        return false;
    }

    protected void markHurt() {
        hurtMarked = true;
    }

    public void handleEntityEvent(byte id) {
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent() && sound != null) {
            level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
        }
    }

    public boolean startRiding(Entity vehicle) {
        return startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle == this.vehicle || vehicle.isRemoved()) {
            return false;
        }
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) {
                return false;
            }
        }
        if (!force && !vehicle.canAddPassenger(this)) {
            return false;
        }
        if (isPassenger()) {
            stopRiding();
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.stopRiding();
        }
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    @Nullable
    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return null;
    }

    public boolean isControlledByLocalInstance() {
        LivingEntity controller = getControllingPassenger();
        if (controller instanceof Player player) {
            return player.isLocalPlayer();
        }
        return isEffectiveAi();
    }

    public boolean isEffectiveAi() {
        return !level.isClientSide();
    }

    protected void positionRiders() {
        for (Entity passenger : passengers) {
            positionRider(passenger);
        }
    }

    /**
     * The passenger's own vehicle attachment offset is not subtracted, which Minecraft does when
     * it seats a rider.
     */
    public void positionRider(Entity passenger) {
        if (hasPassenger(passenger)) {
            Vec3 seat = position().add(getPassengerAttachmentPoint(passenger, getDimensions(), 1.0F));
            passenger.setPos(seat.x, seat.y, seat.z);
        }
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        List<Vec3> seats = dimensions.passengerAttachments();
        int index = passengers.indexOf(passenger);
        Vec3 seat = seats.isEmpty() ? new Vec3(0.0D, dimensions.height(), 0.0D)
                : seats.get(Math.max(0, Math.min(index, seats.size() - 1)));
        return seat.yRot(-getYRot() * ((float) Math.PI / 180.0F));
    }

    /**
     * Only two reasons exist here, while Minecraft also has unload and dimension-change reasons.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
