// Stand-in of the host (Minecraft): a player: inventory, abilities, open menu, attacking and using entities.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    @Nullable
    public AbstractContainerMenu containerMenu;
    /** The food bar (0 to 20) and its saturation, which eating fills. */
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yRot, 0.0F);
        this.yHeadRot = yRot;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.1D);
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || abilities.invulnerable;
    }

    public void awardStat(Stat<?> stat) {
        awardStat(stat, 1);
    }

    public void awardStat(Stat<?> stat, int amount) {
    }

    @Override
    public void aiStep() {
        if (isPassenger() && isShiftKeyDown() && !level().isClientSide()) {
            stopRiding();
        }
        inventory.tick();
        yHeadRot = getYRot();
        super.aiStep();
    }

    /** A player is moved by its client's input, which the stand-in does not send: its own tick leaves it in place. */
    @Override
    public void travel(Vec3 input) {
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null && !level().isClientSide() && !containerMenu.stillValid(this)) {
            closeContainer();
        }
    }

    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled() || !target.isAttackable()) {
            return;
        }
        // Deals only the attack-damage attribute; Minecraft also scales the hit by the attack
        // cooldown and adds critical hits, enchantment bonuses, knockback and sweeping.
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        // Only asks the entity; Minecraft also lets the held item act on a living entity when the
        // entity does not consume the interaction.
        return entity.interact(this, hand);
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty() || level().isClientSide()) {
            return null;
        }
        // Ignores includeThrowerName and throws with no random spread; Minecraft records the
        // player as thrower when that flag is true.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3D, getZ(), stack);
        item.setPickUpDelay(40);
        item.setDeltaMovement(getViewVector(1.0F).scale(0.3D).add(0.0D, 0.1D, 0.0D));
        level().addFreshEntity(item);
        return item;
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return OptionalInt.empty();
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
        return openMenu(provider, buf -> buf.writeBlockPos(pos));
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
        }
        containerMenu = null;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
            case HUMANOID_ARMOR -> inventory.armor.get(slot.getIndex());
            case ANIMAL_ARMOR -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot.getType()) {
            case HAND -> {
                if (slot == EquipmentSlot.MAINHAND) {
                    if (Inventory.isHotbarSlot(inventory.selected)) {
                        inventory.items.set(inventory.selected, stack);
                    }
                } else {
                    inventory.offhand.set(0, stack);
                }
            }
            case HUMANOID_ARMOR -> inventory.armor.set(slot.getIndex(), stack);
            case ANIMAL_ARMOR -> {
            }
        }
    }

    @Override
    public HumanoidArm getMainArm() {
        // Always right here; Minecraft reads the main hand the player has chosen.
        return HumanoidArm.RIGHT;
    }
}
