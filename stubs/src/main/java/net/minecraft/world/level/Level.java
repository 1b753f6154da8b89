// Stand-in of the host (Minecraft): a level as a plain block map with block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.standin.DataGen;

public abstract class Level implements LevelAccessor {
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Scoreboard scoreboard;
    private final TickRateManager tickRateManager = new TickRateManager();
    private final Deque<NeighborUpdate> neighborUpdates = new ArrayDeque<>();
    private boolean runningNeighborUpdates;
    private float rainLevel;

    /**
     * Sounds and level events are only recorded for reading back; nothing is played or sent,
     * unlike Minecraft.
     */
    private final List<PlayedSound> playedSounds = new ArrayList<>();
    private final List<LevelEventRecord> levelEvents = new ArrayList<>();

    protected Level(boolean isClientSide, Scoreboard scoreboard) {
        this.isClientSide = isClientSide;
        this.scoreboard = scoreboard;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < MIN_BUILD_HEIGHT || pos.getY() >= MAX_BUILD_HEIGHT;
    }

    /**
     * Any position in the fixed build height counts as loaded, since blocks sit in one map, unlike
     * Minecraft's chunk check.
     */
    public boolean isLoaded(BlockPos pos) {
        return !isOutsideBuildHeight(pos);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) {
            return Blocks.VOID_AIR.defaultBlockState();
        }
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (!state.is(old.getBlock()) && blockEntities.containsKey(pos)) {
            removeBlockEntity(pos);
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, false);
        }
        if (getBlockState(pos) == state && state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing == null) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    setBlockEntity(created);
                }
            } else {
                existing.setBlockState(state);
            }
        }
        // Only these two flag bits are read, and neighbours get no shape updates, unlike
        // Minecraft, which updates neighbour shapes too.
        if ((flags & Block.UPDATE_CLIENTS) != 0) {
            sendBlockUpdated(pos, old, getBlockState(pos), flags);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, old.getBlock());
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        // No break level event is recorded, unlike Minecraft's destroyBlock, which sends one for
        // the particles and sound.
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos));
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** The first block outline (fluids passed through) that the ray meets, or a miss at its end. */
    public BlockHitResult clip(ClipContext context) {
        // The context's modes are not read: outline shapes are always used and liquids skipped,
        // and every block in the ray's bounding box is tested, unlike Minecraft, which walks the
        // blocks along the ray.
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double[] o = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        Direction[] faces = {d[0] > 0 ? Direction.WEST : Direction.EAST, d[1] > 0 ? Direction.DOWN : Direction.UP,
                d[2] > 0 ? Direction.NORTH : Direction.SOUTH};
        BlockHitResult hit = BlockHitResult.miss(to, faces[0], new BlockPos(Mth.floor(to.x), Mth.floor(to.y), Mth.floor(to.z)));
        double nearest = 1.0D;
        for (int x = Mth.floor(Math.min(o[0], to.x)); x <= Mth.floor(Math.max(o[0], to.x)); x++) {
            for (int y = Mth.floor(Math.min(o[1], to.y)); y <= Mth.floor(Math.max(o[1], to.y)); y++) {
                for (int z = Mth.floor(Math.min(o[2], to.z)); z <= Mth.floor(Math.max(o[2], to.z)); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = getBlockState(pos);
                    if (state.isAir() || state.getBlock() instanceof LiquidBlock) {
                        continue;
                    }
                    for (AABB box : state.getShape(this, pos).toAabbs()) {
                        double[] lo = {box.minX + x, box.minY + y, box.minZ + z};
                        double[] hi = {box.maxX + x, box.maxY + y, box.maxZ + z};
                        double enter = 0.0D;
                        double exit = 1.0D;
                        int face = 0;
                        for (int i = 0; i < 3; i++) {
                            double t0 = d[i] == 0 ? (o[i] < lo[i] || o[i] > hi[i] ? 2 : 0) : ((d[i] > 0 ? lo[i] : hi[i]) - o[i]) / d[i];
                            double t1 = d[i] == 0 ? 1 : ((d[i] > 0 ? hi[i] : lo[i]) - o[i]) / d[i];
                            if (t0 > enter) {
                                enter = t0;
                                face = i;
                            }
                            exit = Math.min(exit, t1);
                        }
                        if (enter <= exit && enter < nearest) {
                            nearest = enter;
                            hit = new BlockHitResult(from.add(to.subtract(from).scale(enter)), faces[face], pos, false);
                        }
                    }
                }
            }
        }
        return hit;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void updateNeighborsAt(BlockPos pos, Block changedBlock) {
        // Neighbours go in Direction order, down first, unlike Minecraft's west, east, down, up,
        // north, south.
        for (Direction direction : Direction.values()) {
            neighborChanged(pos.relative(direction), changedBlock, pos);
        }
    }

    public void neighborChanged(BlockPos pos, Block changedBlock, BlockPos fromPos) {
        neighborUpdates.add(new NeighborUpdate(pos.immutable(), changedBlock, fromPos.immutable()));
        // Nested calls only queue; the outer call drains the queue with no cap on chained updates,
        // unlike Minecraft.
        if (runningNeighborUpdates) {
            return;
        }
        runningNeighborUpdates = true;
        try {
            NeighborUpdate update;
            while ((update = neighborUpdates.poll()) != null) {
                getBlockState(update.pos).handleNeighborChanged(this, update.pos, update.block, update.from, false);
            }
        } finally {
            runningNeighborUpdates = false;
        }
    }

    private record NeighborUpdate(BlockPos pos, Block block, BlockPos from) {
    }

    public List<BlockPos> getNonAirPositions() {
        return new ArrayList<>(blocks.keySet());
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos().immutable();
        blockEntities.put(pos, blockEntity);
        blockEntity.setLevel(this);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public boolean canSeeSky(BlockPos pos) {
        // Any stored block from this height up, its own included, hides the sky whatever its
        // transparency, unlike Minecraft, which goes by sky light.
        for (int y = Math.max(pos.getY(), MIN_BUILD_HEIGHT); y < MAX_BUILD_HEIGHT; y++) {
            if (blocks.containsKey(new BlockPos(pos.getX(), y, pos.getZ()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getRawBrightness(BlockPos pos, int amount) {
        int sky = canSeeSky(pos) ? 15 - amount : 0;
        return Math.max(sky, getBlockLight(pos));
    }

    public int getBlockLight(BlockPos pos) {
        int light = 0;
        // Emission less Manhattan distance, passing through any blocks, unlike Minecraft's light
        // engine; for example lava 3 blocks away gives 12.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            int emission = e.getValue().getLightEmission();
            if (emission > light) {
                light = Math.max(light, emission - e.getKey().distManhattan(pos));
            }
        }
        return light;
    }

    public void setRainLevel(float rainLevel) {
        this.rainLevel = Math.max(0.0F, Math.min(1.0F, rainLevel));
    }

    public boolean isRaining() {
        return rainLevel > 0.2F;
    }

    public boolean isRainingAt(BlockPos pos) {
        // No biome check, unlike Minecraft, where a biome without rain counts as not raining.
        return isRaining() && canSeeSky(pos);
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Ignores the position and game state, unlike Minecraft, where difficulty, time and chunk
        // age set it.
        return new DifficultyInstance();
    }

    public TickRateManager tickRateManager() {
        return tickRateManager;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    /** The game's registries, built-in and datapack, shared by every level. */
    public HolderLookup.Provider registryAccess() {
        return DataGen.registries();
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entities.containsKey(entity.getId())
                || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) {
            return false;
        }
        entities.put(entity.getId(), entity);
        return true;
    }

    @Nullable
    public Entity getEntity(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.isRemoved() ? null : entity;
    }

    /** One game tick of the level's entities: each one not riding is ticked, then its passengers. */
    public void tick() {
        for (Entity entity : getAllEntities()) {
            if (!entity.isPassenger()) {
                tickWithPassengers(entity);
            }
        }
    }

    private void tickWithPassengers(Entity entity) {
        if (entity.isRemoved()) {
            return;
        }
        entity.tick();
        for (Entity passenger : entity.getPassengers()) {
            tickWithPassengers(passenger);
            entity.positionRider(passenger);
        }
    }

    public List<Entity> getAllEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (!entity.isRemoved()) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity != except && entity.getBoundingBox().intersects(box) && filter.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                T t = type.cast(entity);
                if (filter.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        // The entity handles the event at once, unlike Minecraft's server, which sends it to
        // clients instead.
        entity.handleEntityEvent(event);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
                          float pitch) {
        playSound(player, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        playedSounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch, false));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
                               float pitch, boolean distanceDelay) {
        playedSounds.add(new PlayedSound(null, x, y, z, sound, source, volume, pitch, true));
    }

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEventRecord(player, type, pos.immutable(), data));
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed,
                            double zSpeed) {
    }

    public List<PlayedSound> playedSounds() {
        return Collections.unmodifiableList(playedSounds);
    }

    public List<LevelEventRecord> levelEvents() {
        return Collections.unmodifiableList(levelEvents);
    }

    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound,
                              SoundSource source, float volume, float pitch, boolean local) {
    }

    public record LevelEventRecord(@Nullable Player player, int type, BlockPos pos, int data) {
    }
}
