// Stand-in of the host (Minecraft): an item stack lying (or falling) in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(random.nextDouble() * 0.2D - 0.1D, 0.2D, random.nextDouble() * 0.2D - 0.1D);
        this.item = stack;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Ignores the delay; Minecraft stores it and lets no player pick the item up until it runs
     * out.
     */
    public void setPickUpDelay(int ticks) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04D;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 v = getDeltaMovement();
        setDeltaMovement(v.x, v.y - getGravity(), v.z);
        move(MoverType.SELF, getDeltaMovement());
        v = getDeltaMovement();
        double friction = onGround() ? 0.588D : 0.98D;
        setDeltaMovement(v.x * friction, v.y * 0.98D, v.z * friction);
        if (item.isEmpty() || !level().isClientSide() && ++age >= 6000) {
            discard();
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
