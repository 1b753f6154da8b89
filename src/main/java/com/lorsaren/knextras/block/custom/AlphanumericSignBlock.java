/*
 * A thin sign panel block whose state joins FACE (wall, floor or ceiling), a horizontal FACING and
 * WATERLOGGED. getStateForPlacement picks all three from the clicked face, the player's direction
 * and the fluid already in the space. getShape turns FACE and FACING into one of six fixed
 * one-unit boxes. getFluidState reports a water source while WATERLOGGED is set.
 */
package com.lorsaren.knextras.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A one-pixel sign panel that hangs on a wall or lies on a floor or ceiling, facing the way it was
 * placed. It can stand in water.
 */
public class AlphanumericSignBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * Built from the constructor that takes Properties, and returned by codec().
     */
    public static final MapCodec<AlphanumericSignBlock> CODEC = simpleCodec(AlphanumericSignBlock::new);

    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    // Wall panels sit against the block behind them: a sign facing north hangs on the south edge.
    private static final VoxelShape WALL_NORTH = Block.box(0, 0, 15, 16, 16, 16);
    /**
     * Coordinates are in sixteenths of a block. Each wall panel covers the whole face and is one
     * unit deep, on the edge opposite its facing.
     */
    private static final VoxelShape WALL_SOUTH = Block.box(0, 0, 0, 16, 16, 1);
    private static final VoxelShape WALL_EAST = Block.box(0, 0, 0, 1, 16, 16);
    private static final VoxelShape WALL_WEST = Block.box(15, 0, 0, 16, 16, 16);
    /**
     * Floor and ceiling panels ignore FACING; they are the bottom or top one-unit slab of the
     * block space.
     */
    private static final VoxelShape FLOOR = Block.box(0, 0, 0, 16, 1, 16);
    private static final VoxelShape CEILING = Block.box(0, 15, 0, 16, 16, 16);

    public AlphanumericSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is a dry wall sign facing north; placement overwrites all three values.
        registerDefaultState(stateDefinition.any()
                .setValue(FACE, AttachFace.WALL)
                .setValue(FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false));
    }

    @Override
    public MapCodec<AlphanumericSignBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be added here, or the setValue calls in the constructor and in
        // placement would throw.
        builder.add(FACE, FACING, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clicked = context.getClickedFace();
        // Clicking the top of a block (UP) gives FLOOR, its underside (DOWN) gives CEILING, and
        // any side gives WALL.
        AttachFace face = clicked == Direction.UP ? AttachFace.FLOOR
                : clicked == Direction.DOWN ? AttachFace.CEILING : AttachFace.WALL;
        // A wall sign faces away from the wall it was clicked on; a floor or ceiling sign faces
        // the player who placed it.
        Direction facing = face == AttachFace.WALL ? clicked : context.getHorizontalDirection().getOpposite();
        // Reads the space the sign goes into. It is waterlogged only when that space holds a water
        // source, so flowing water leaves it dry.
        FluidState fluid = context.getLevel().getFluidState(context.getClickedPos());
        return defaultBlockState()
                .setValue(FACE, face)
                .setValue(FACING, facing)
                .setValue(WATERLOGGED, fluid.is(FluidTags.WATER) && fluid.isSource());
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged sign reports still source water, so the level treats its space as water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACE)) {
            case FLOOR -> FLOOR;
            case CEILING -> CEILING;
            // Example: clicking the east side of a block gives a wall sign facing east, which gets
            // WALL_EAST, its panel at x 0 to 1 against that block.
            case WALL -> switch (state.getValue(FACING)) {
                case SOUTH -> WALL_SOUTH;
                case EAST -> WALL_EAST;
                case WEST -> WALL_WEST;
                // Covers NORTH. The default branch is also needed because a switch over Direction
                // must cover UP and DOWN, even though the horizontal FACING never holds them.
                default -> WALL_NORTH;
            };
        };
    }
}
