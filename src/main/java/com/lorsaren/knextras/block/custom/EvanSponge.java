/*
 * Stores lava in a block state counter from 0 to CAPACITY, fills it by draining nearby lava, and
 * gives it back one lava bucket per pickup. Placement, neighbour changes and random ticks all go
 * through update. On the server, update first tries to turn a filled sponge into obsidian when
 * water touches it or rain falls on it. Otherwise it runs a bounded breadth-first search that
 * removes lava through each block's bucket pickup. The absorbing field lives on the block
 * instance, is shared by every placed copy, and blocks re-entry while a search runs. The counter
 * leaves with the dropped item as a data component and comes back on placement.
 */
package com.lorsaren.knextras.block.custom;

import com.lorsaren.knextras.component.ModDataComponents;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;

public class EvanSponge extends Block implements BucketPickup {

    public static final MapCodec<EvanSponge> CODEC = simpleCodec(EvanSponge::new);

    // Search depth and block count for lava absorption
    public static final int MAX_DEPTH = 6;
    public static final int MAX_COUNT = 64;

    // Capacity
    public static final int CAPACITY = 16;

    // Stored lava state
    public static final IntegerProperty LAVA = IntegerProperty.create("lava", 0, CAPACITY);

    /**
     * Cached once, since Direction.values() returns a new array on each call and the loops below
     * run often.
     */
    private static final Direction[] ALL_DIRECTIONS = Direction.values();

    // Set while a pass takes lava, so the neighbour updates of that pass start no pass of their own.
    private boolean absorbing;

    public EvanSponge(BlockBehaviour.Properties properties) {
        super(properties);
        // New sponges start empty; getStateForPlacement can override this with the count carried
        // by the item.
        registerDefaultState(stateDefinition.any().setValue(LAVA, 0));
    }

    @Override
    public MapCodec<EvanSponge> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAVA);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Skips calls where only this block's state changed, such as tryAbsorbLava raising the
        // counter, so a refill does not start another pass.
        if (!oldState.is(state.getBlock())) {
            update(state, level, pos);
        }
    }

    @Override
    protected void neighborChanged(
            BlockState state,
            Level level,
            BlockPos pos,
            Block block,
            BlockPos fromPos,
            boolean isMoving
    ) {
        // Lava or water arriving next to the sponge lets it react at once, without waiting for a
        // random tick.
        update(state, level, pos);
        super.neighborChanged(state, level, pos, block, fromPos, isMoving);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Gives a periodic retry, for example to catch rain starting, which changes no
        // neighbouring block.
        update(state, level, pos);
    }

    private void update(BlockState state, Level level, BlockPos pos) {
        // Only the server changes the world here; the client follows from the state updates it
        // receives.
        if (level.isClientSide || absorbing) {
            return;
        }

        // Quenching comes first: a filled sponge that becomes obsidian absorbs nothing on that
        // call.
        if (!tryQuench(state, level, pos)) {
            tryAbsorbLava(state, level, pos);
        }
    }

    private boolean tryQuench(BlockState state, Level level, BlockPos pos) {
        // An empty sponge never turns to obsidian, so water next to it has no effect.
        if (state.getValue(LAVA) == 0) {
            return false;
        }

        // Either water on any of the six faces or rain at the position above is enough.
        if (!isTouchingWater(level, pos) && !level.isRainingAt(pos.above())) {
            return false;
        }

        // Replaces the sponge outright, so all stored lava is lost and nothing drops.
        level.setBlockAndUpdate(pos, Blocks.OBSIDIAN.defaultBlockState());
        // Lava fizz effect
        level.levelEvent(1501, pos, 0);
        return true;
    }

    private static boolean isTouchingWater(Level level, BlockPos pos) {
        // One mutable cursor is reused for all six probes instead of allocating a position for
        // each.
        BlockPos.MutableBlockPos cursor = pos.mutable();

        for (Direction direction : ALL_DIRECTIONS) {
            if (level.getFluidState(cursor.setWithOffset(pos, direction)).is(FluidTags.WATER)) {
                return true;
            }
        }

        return false;
    }

    private void tryAbsorbLava(BlockState state, Level level, BlockPos pos) {
        int stored = state.getValue(LAVA);
        // Example: stored 10 gives room 6, so this pass takes at most six lava blocks.
        int room = CAPACITY - stored;

        if (room <= 0) {
            return;
        }

        absorbing = true;
        int absorbed = removeLava(level, pos, room);
        absorbing = false;

        // Nothing removed means no state change and no sound.
        if (absorbed <= 0) {
            return;
        }

        // Example: stored 10 plus 4 absorbed writes 14. Absorbed never exceeds room, so the value
        // stays inside the property's range.
        level.setBlock(pos, state.setValue(LAVA, stored + absorbed), Block.UPDATE_ALL);
        level.playSound(null, pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private int removeLava(Level level, BlockPos pos, int budget) {
        // Read fresh from the level and used only to ask canBeHydrated, which this class answers
        // for lava.
        BlockState spongeState = level.getBlockState(pos);
        // A single-element array lets the lambda below keep a count, since Java lambdas cannot
        // assign captured locals.
        int[] absorbed = {0};

        // The extra one in the count limit leaves room for the sponge's own position, which the
        // visitor always accepts.
        BlockPos.breadthFirstTraversal(
                pos,
                MAX_DEPTH,
                MAX_COUNT + 1,
                (blockPos, neighbors) -> {
                    // Expands to the six face neighbours, so diagonal blocks are reached only
                    // through a shared neighbour.
                    for (Direction direction : ALL_DIRECTIONS) {
                        neighbors.accept(blockPos.relative(direction));
                    }
                },
                blockPos -> {
                    // The start position must pass so that the search can spread out from it.
                    if (blockPos.equals(pos)) {
                        return true;
                    }

                    // Once the budget is spent, every later position is rejected, so nothing more
                    // is removed or expanded.
                    if (absorbed[0] >= budget) {
                        return false;
                    }

                    BlockState blockState = level.getBlockState(blockPos);
                    FluidState fluidState = level.getFluidState(blockPos);

                    // Any position whose fluid is not lava, including air and water, stops the
                    // search there.
                    if (!spongeState.canBeHydrated(level, pos, fluidState, blockPos)) {
                        return false;
                    }

                    if (blockState.getBlock() instanceof BucketPickup bucketPickup) {
                        // A pickup that yields an item counts as one unit of lava and clears the
                        // position. An empty result, as with flowing lava, falls through to the
                        // next check.
                        if (!bucketPickup.pickupBlock(null, level, blockPos, blockState).isEmpty()) {
                            level.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                            absorbed[0]++;
                            return true;
                        }
                    }

                    // Flowing lava is not taken but still passes, so the search can cross it to
                    // reach sources beyond.
                    if (blockState.getBlock() instanceof LiquidBlock) {
                        return true;
                    }

                    // Other lava-holding blocks that offer no pickup end the search at that spot.
                    return false;
                }
        );

        return absorbed[0];
    }

    @Override
    public boolean canBeHydrated(BlockState state, BlockGetter getter, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        // Answers the check in removeLava: only lava fluids let the search continue. The state and
        // positions are ignored.
        return fluid.is(FluidTags.LAVA);
    }

    @Override
    public ItemStack pickupBlock(@Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state) {
        // Hands out one bucket per call. Stored 3 becomes 2 and yields a lava bucket; at 0 the
        // method returns empty, so the pickup fails.
        int stored = state.getValue(LAVA);

        if (stored <= 0) {
            return ItemStack.EMPTY;
        }

        // These flags push the change to clients and apply it at once but send no neighbour
        // update, so the change does not itself run update again.
        level.setBlock(pos, state.setValue(LAVA, stored - 1), Block.UPDATE_CLIENTS | Block.UPDATE_IMMEDIATE);
        return new ItemStack(Items.LAVA_BUCKET);
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        return Optional.of(SoundEvents.BUCKET_FILL_LAVA);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        int stored = state.getValue(LAVA);

        if (stored > 0) {
            // Only stacks of this block's own item get the count; other drops stay as they are. An
            // empty sponge drops items with no component.
            for (ItemStack stack : drops) {
                if (stack.is(asItem())) {
                    stack.set(ModDataComponents.STORED_LAVA.get(), stored);
                }
            }
        }

        return drops;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A stack without the component gives null, which places an empty sponge.
        Integer stored = context.getItemInHand().get(ModDataComponents.STORED_LAVA.get());
        // Clamped to CAPACITY because the property rejects larger values; for example, a stored 20
        // places as 16.
        return defaultBlockState().setValue(LAVA, stored == null ? 0 : Math.min(CAPACITY, stored));
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only a sponge that holds lava drips.
        if (state.getValue(LAVA) == 0) {
            return;
        }

        // Picks one random face per call, so drips appear on different sides over time; the top
        // face is skipped.
        Direction direction = Direction.getRandom(random);

        if (direction == Direction.UP) {
            return;
        }

        BlockPos neighborPos = pos.relative(direction);
        BlockState neighborState = level.getBlockState(neighborPos);

        // When this block is solid, a face covered by a sturdy neighbour shows no drip.
        if (state.canOcclude() && neighborState.isFaceSturdy(level, neighborPos, direction.getOpposite())) {
            return;
        }

        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();

        // For the bottom face the particle sits just below the block at a random spot. For side
        // faces it sits at a random height in the lower 0.8 of the block, with east and south at
        // offset 1.0 and west and north at 0.05.
        if (direction == Direction.DOWN) {
            y -= 0.05D;
            x += random.nextDouble();
            z += random.nextDouble();
        } else {
            y += random.nextDouble() * 0.8D;

            if (direction.getAxis() == Direction.Axis.X) {
                z += random.nextDouble();
                x += direction == Direction.EAST ? 1.0D : 0.05D;
            } else {
                x += random.nextDouble();
                z += direction == Direction.SOUTH ? 1.0D : 0.05D;
            }
        }

        // Spawned with zero velocity, leaving any motion to the particle type.
        level.addParticle(ParticleTypes.DRIPPING_LAVA, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
