// Stand-in of the host (Minecraft): the overridable behaviour of a block, its settings and its states.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.standin.Loot;

/**
 * BlockStateBase answers each query either from its owner block's Properties fields or by passing
 * itself as the state to the owner's protected hook.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected abstract com.mojang.serialization.MapCodec<? extends Block> codec();

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        return Loot.blockDrops(state, params);
    }

    public float getFriction() {
        return properties.friction;
    }

    /**
     * mapColor, sound, strength, requiresCorrectToolForDrops and ignitedByLava store nothing here,
     * unlike Minecraft. Those settings therefore have no effect, and ofFullCopy cannot carry them.
     */
    public static class Properties {
        boolean hasCollision = true;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float friction = 0.6F;
        boolean canOcclude = true;
        boolean isAir;
        boolean liquid;
        boolean replaceable;
        boolean isRandomlyTicking;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties s = block.properties;
            Properties p = new Properties();
            p.hasCollision = s.hasCollision;
            p.lightEmission = s.lightEmission;
            p.friction = s.friction;
            p.canOcclude = s.canOcclude;
            p.isAir = s.isAir;
            p.liquid = s.liquid;
            p.replaceable = s.replaceable;
            p.isRandomlyTicking = s.isRandomlyTicking;
            return p;
        }

        public Properties mapColor(MapColor color) {
            return this;
        }

        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties friction(float friction) {
            this.friction = friction;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            return this;
        }

        public Properties ignitedByLava() {
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties liquid() {
            this.liquid = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block getBlock() {
            return owner;
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean is(TagKey<Block> tag) {
            return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
        }

        public boolean isAir() {
            return owner.properties.isAir;
        }

        public boolean canOcclude() {
            return owner.properties.canOcclude;
        }

        /**
         * Every face counts as sturdy whenever the block occludes and collides. Minecraft instead
         * tests the block's support shape for that face, so slabs, stairs and other partial blocks
         * answer differently there.
         */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
            return owner.properties.canOcclude && owner.properties.hasCollision;
        }

        /**
         * Minecraft bases this on whether the state is solid, and excludes cobweb and bamboo
         * sapling. Here only the collision and liquid flags count.
         */
        public boolean blocksMotion() {
            return owner.properties.hasCollision && !owner.properties.liquid;
        }

        public boolean canBeReplaced() {
            return owner.properties.replaceable || isAir();
        }

        public int getLightEmission() {
            return owner.properties.lightEmission.applyAsInt(asState());
        }

        public float getFriction(LevelReader level, BlockPos pos, @Nullable Entity entity) {
            return owner.getFriction();
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) {
            return getShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getShape(asState(), level, pos, context);
        }

        public FluidState getFluidState() {
            return owner.getFluidState(asState());
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) {
            return owner.canSurvive(asState(), level, pos);
        }

        public boolean canBeHydrated(BlockGetter getter, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
            return owner.canBeHydrated(asState(), getter, pos, fluid, fluidPos);
        }

        public List<ItemStack> getDrops(LootParams.Builder params) {
            return owner.getDrops(asState(), params);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                          boolean movedByPiston) {
            owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, movedByPiston);
        }

        public boolean isRandomlyTicking() {
            return owner.properties.isRandomlyTicking;
        }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.randomTick(asState(), level, pos, random);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return owner.useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
        }

        protected abstract BlockState asState();
    }
}
