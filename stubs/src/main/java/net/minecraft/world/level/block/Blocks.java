// Stand-in of the host (Minecraft): the vanilla blocks the mod names, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelReader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import java.util.Optional;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().air()));
    public static final Block VOID_AIR = register("void_air", new Block(Properties.of().replaceable().noCollission().air()));
    /**
     * A plain Block, so it never spreads or turns to dirt, unlike Minecraft's grass block.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().mapColor(MapColor.GRASS)
            .randomTicks().strength(0.6F).sound(SoundType.GRASS)));
    /**
     * No correct tool is needed for drops, unlike Minecraft's stone.
     */
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    /**
     * A plain Block that neither melts nor leaves water when broken, unlike Minecraft's ice.
     */
    public static final Block ICE = register("ice", new Block(Properties.of().friction(0.98F).strength(0.5F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F)
            .sound(SoundType.GRAVEL)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().mapColor(MapColor.WOOD)
            .strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(
            new TreeGrower("oak", Optional.empty(), Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.withDefaultNamespace("oak"))), Optional.empty()),
            Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak().sound(SoundType.GRASS)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of()
            .mapColor(MapColor.WATER).replaceable().noCollission().strength(100.0F).liquid()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of()
            .mapColor(MapColor.FIRE).replaceable().noCollission().strength(100.0F)
            .lightLevel(state -> 15).liquid()));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of()
            .mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of()
            .mapColor(MapColor.PLANT).strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion()
            .ignitedByLava()));
    public static final Block BRICKS = register("bricks", new Block(Properties.of().mapColor(MapColor.COLOR_RED)
            .requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK)
            .requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().mapColor(MapColor.FIRE)
            .replaceable().noCollission().instabreak().lightLevel(state -> 15).sound(SoundType.WOOL)));
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new MushroomBlock(Properties.of()
            .mapColor(MapColor.COLOR_BROWN).noCollission().randomTicks().instabreak().sound(SoundType.GRASS)
            .lightLevel(state -> 1)));
    public static final Block RED_MUSHROOM = register("red_mushroom", new MushroomBlock(Properties.of()
            .mapColor(MapColor.COLOR_RED).noCollission().randomTicks().instabreak().sound(SoundType.GRASS)));
    public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new PressurePlateBlock(
            BlockSetType.OAK, Properties.of().mapColor(MapColor.WOOD).noCollission().strength(0.5F).ignitedByLava()));
    /**
     * A plain Block with no spreading, unlike Minecraft's mycelium.
     */
    public static final Block MYCELIUM = register("mycelium", new Block(Properties.of().mapColor(MapColor.COLOR_PURPLE)
            .randomTicks().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block BRICK_WALL = register("brick_wall", new WallBlock(Properties.ofFullCopy(BRICKS)));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(null, () -> AIR,
            Properties.of().instabreak().noOcclusion()));
    public static final Block POTTED_OAK_SAPLING = register("potted_oak_sapling", new FlowerPotBlock(
            () -> (FlowerPotBlock) FLOWER_POT, () -> OAK_SAPLING, Properties.of().instabreak().noOcclusion()));
    public static final Block STONE_BUTTON = register("stone_button", new ButtonBlock(BlockSetType.STONE, 20,
            Properties.of().noCollission().strength(0.5F)));
    public static final Block OAK_BUTTON = register("oak_button", new ButtonBlock(BlockSetType.OAK, 30,
            Properties.of().noCollission().strength(0.5F)));
    public static final Block COPPER_DOOR = register("copper_door", new DoorBlock(BlockSetType.COPPER,
            Properties.of().mapColor(MapColor.COLOR_ORANGE).strength(3.0F, 6.0F).noOcclusion()
                    .requiresCorrectToolForDrops().sound(SoundType.COPPER)));

    static {
        BuiltInRegistries.BLOCK.addToTag(BlockTags.ANIMALS_SPAWNABLE_ON, GRASS_BLOCK);
        BuiltInRegistries.BLOCK.addToTag(BlockTags.MOOSHROOMS_SPAWNABLE_ON, MYCELIUM);
    }

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }

    /**
     * Keeps only the survival check; it never spreads or grows huge, unlike Minecraft's mushroom.
     */
    private static final class MushroomBlock extends Block {
        MushroomBlock(Properties properties) {
            super(properties);
        }

        @Override
        protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
            BlockPos below = pos.below();
            BlockState ground = level.getBlockState(below);
            // Only mycelium is always good ground, where Minecraft's tag also holds podzol and
            // nylium, and other ground needs a sturdy top face rather than a solid render.
            if (ground.is(MYCELIUM)) {
                return true;
            }
            return level.getRawBrightness(pos, 0) < 13 && ground.isFaceSturdy(level, below, Direction.UP);
        }
    }
}
