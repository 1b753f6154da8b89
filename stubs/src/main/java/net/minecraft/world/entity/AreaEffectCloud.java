// Stand-in of the host (Minecraft): a lingering cloud that gives its effects to living entities inside it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    @Nullable
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        this.noPhysics = true;
        refreshDimensions();
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    /**
     * No synced entries are registered here, so radius and the waiting state live only in plain
     * fields; in Minecraft the cloud syncs its radius, waiting flag and particle to clients.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public EntityDimensions getDimensions() {
        return EntityDimensions.scalable(radius * 2.0F, 0.5F);
    }

    /**
     * The radius is stored as given, with no clamp; Minecraft clamps the synced radius to 0 to 32.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        refreshDimensions();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void addEffect(MobEffectInstance effect) {
        effects.add(effect);
    }

    public List<MobEffectInstance> getEffects() {
        return List.copyOf(effects);
    }

    /**
     * The particle is ignored in this stub, while Minecraft stores it for the client to draw.
     */
    public void setParticle(ParticleOptions particle) {
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    @Nullable
    public LivingEntity getOwner() {
        return owner;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            return;
        }
        if (tickCount >= waitTime + duration) {
            discard();
            return;
        }
        boolean waiting = tickCount < waitTime;
        if (radiusPerTick != 0.0F) {
            if (radius + radiusPerTick < 0.5F) {
                discard();
                return;
            }
            setRadius(radius + radiusPerTick);
        }
        if (tickCount % 5 != 0) {
            return;
        }
        victims.entrySet().removeIf(e -> tickCount >= e.getValue());
        if (effects.isEmpty()) {
            victims.clear();
            return;
        }
        if (waiting) {
            return;
        }
        for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox())) {
            if (victims.containsKey(target)) {
                continue;
            }
            double dx = target.getX() - getX();
            double dz = target.getZ() - getZ();
            if (dx * dx + dz * dz > (double) (radius * radius)) {
                continue;
            }
            victims.put(target, tickCount + reapplicationDelay);
            for (MobEffectInstance instance : effects) {
                MobEffect effect = instance.getEffect().value();
                if (effect.isInstantenous()) {
                    effect.applyInstantenousEffect(this, getOwner(), target, instance.getAmplifier(), 0.5D);
                } else {
                    int quarter = instance.isInfiniteDuration() ? instance.getDuration() : instance.getDuration() / 4;
                    target.addEffect(new MobEffectInstance(instance.getEffect(), quarter, instance.getAmplifier(),
                            instance.isAmbient(), instance.isVisible(), instance.showIcon()), this);
                }
            }
        }
    }

    /**
     * Nothing is saved or loaded here; Minecraft writes and reads age, duration, radius, effects
     * and owner.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
