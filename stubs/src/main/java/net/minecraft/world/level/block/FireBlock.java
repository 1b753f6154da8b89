// Stand-in of the host (Minecraft): fire, holding the flammability of blocks.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FireBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;

    private final Object2IntMap<Block> igniteOdds = new Object2IntOpenHashMap<>();
    private final Object2IntMap<Block> burnOdds = new Object2IntOpenHashMap<>();

    public FireBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    public void setFlammable(Block block, int encouragement, int flammability) {
        igniteOdds.put(block, encouragement);
        burnOdds.put(block, flammability);
    }

    /**
     * Ignores WATERLOGGED, unlike Minecraft, which gives 0 for a waterlogged state; a block never
     * passed to setFlammable gives 0 in both.
     */
    public int getBurnOdds(BlockState state) {
        return burnOdds.getInt(state.getBlock());
    }

    public int getIgniteOdds(BlockState state) {
        return igniteOdds.getInt(state.getBlock());
    }
}
