// Stand-in of the host (Minecraft): a kind of entity, with its factory, category and size.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud",
            Builder.<AreaEffectCloud>of(AreaEffectCloud::new, MobCategory.MISC).sized(6.0F, 0.5F));
    public static final EntityType<LargeFireball> FIREBALL = register("fireball",
            Builder.<LargeFireball>of(LargeFireball::new, MobCategory.MISC).sized(1.0F, 1.0F));
    public static final EntityType<Snowball> SNOWBALL = register("snowball",
            Builder.<Snowball>of(Snowball::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ItemEntity> ITEM = register("item",
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final boolean trackDeltas;
    private final String name;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions,
            int clientTrackingRange, int updateInterval, boolean trackDeltas, String name) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.trackDeltas = trackDeltas;
        this.name = name;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
    }

    @Nullable
    public T create(Level level) {
        return factory.create(this, level);
    }

    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        if (entity == null) {
            return null;
        }
        entity.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.yHeadRot = mob.getYRot();
            mob.yBodyRot = mob.getYRot();
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public MobCategory getCategory() {
        return category;
    }

    public int clientTrackingRange() {
        return clientTrackingRange;
    }

    public int updateInterval() {
        return updateInterval;
    }

    public boolean trackDeltas() {
        return trackDeltas;
    }

    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return key != null ? "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.') : "entity." + name;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private Float eyeHeight;
        private final List<Vec3> seats = new ArrayList<>();
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private boolean trackDeltas = true;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public Builder<T> passengerAttachments(Vec3... attachments) {
            seats.addAll(List.of(attachments));
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return clientTrackingRange(range);
        }

        public Builder<T> updateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return updateInterval(interval);
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            this.trackDeltas = value;
            return this;
        }

        public EntityType<T> build(String name) {
            EntityDimensions dims = dimensions;
            if (eyeHeight != null) {
                dims = dims.withEyeHeight(eyeHeight);
            }
            if (!seats.isEmpty()) {
                dims = dims.withPassengerAttachments(seats);
            }
            return new EntityType<>(factory, category, dims, clientTrackingRange, updateInterval, trackDeltas, name);
        }
    }
}
