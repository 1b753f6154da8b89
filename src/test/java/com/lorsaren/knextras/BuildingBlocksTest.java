/*
 * Loads the mod into a client-side game once and runs every test against its one server level and
 * player. Each test builds its own blocks at separate coordinates, then drives items through the
 * same calls a right click or eating makes. It then checks the resulting block states, collision
 * shapes, tree growth and food effects.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.custom.AlphanumericSignBlock;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;
import com.lorsaren.knextras.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 7 and 8: alphanumeric signs, lemon food and the lemon sapling, through the loaded mod and its game. */
class BuildingBlocksTest {
    /**
     * Shared by all tests, so placed blocks, the player's position, food and effects carry from
     * one test into the next.
     */
    static ModLoading.Loaded game;
    static ServerLevel level;
    static ServerPlayer player;

    @BeforeAll
    static void load() {
        game = ModLoading.load(Dist.CLIENT);
        level = game.level();
        player = game.player();
    }

    /** The player uses one of the item on a face of the block at pos, as a right click does. */
    static void use(Item item, BlockPos pos, Direction face) {
        // Overwrites the main hand, so each use starts from a single fresh item whatever an
        // earlier use left behind.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        // Only the face and the clicked position are set; the hit vector is left at the origin.
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.ZERO, face, pos, false)));
    }

    @Test
    void signsAttachFaceTheirWayAndTakeWater() {
        Item sign = ModBlocks.ALPHANUMERIC_SIGNS.get("a").get().asItem();
        BlockPos wall = new BlockPos(10, 64, 10);
        level.setBlockAndUpdate(wall, Blocks.BRICKS.defaultBlockState());
        // Clicking the north face of the bricks puts the sign in the space north of them,
        // wall.north().
        use(sign, wall, Direction.NORTH);
        BlockState onWall = level.getBlockState(wall.north());
        assertEquals(AttachFace.WALL, onWall.getValue(AlphanumericSignBlock.FACE));
        assertEquals(Direction.NORTH, onWall.getValue(AlphanumericSignBlock.FACING));
        assertFalse(onWall.getValue(AlphanumericSignBlock.WATERLOGGED));
        // The panel hangs on the wall behind it, one pixel thick.
        assertEquals(new AABB(0, 0, 15 / 16.0, 1, 1, 1), onWall.getShape(level, wall.north()).toAabbs().get(0));
        // Clicking the top face lays a second sign flat above the bricks, its shape one sixteenth
        // (0.0625) high.
        use(sign, wall, Direction.UP);
        BlockState onFloor = level.getBlockState(wall.above());
        assertEquals(AttachFace.FLOOR, onFloor.getValue(AlphanumericSignBlock.FACE));
        assertEquals(new AABB(0, 0, 0, 1, 1 / 16.0, 1), onFloor.getShape(level, wall.above()).toAabbs().get(0));

        BlockPos floor = new BlockPos(20, 64, 20);
        level.setBlockAndUpdate(floor, Blocks.BRICKS.defaultBlockState());
        // With water already in the target space, the placed sign must keep a water source through
        // WATERLOGGED.
        level.setBlockAndUpdate(floor.above(), Blocks.WATER.defaultBlockState());
        use(sign, floor, Direction.UP);
        BlockState inWater = level.getBlockState(floor.above());
        assertTrue(inWater.is(ModBlocks.ALPHANUMERIC_SIGNS.get("a").get()));
        assertTrue(inWater.getValue(AlphanumericSignBlock.WATERLOGGED));
        assertTrue(inWater.getFluidState().isSource());

        // A player walks through the wall sign up to the bricks.
        player.moveTo(10.5, 64, 8.2, 0, 0);
        player.move(MoverType.SELF, new Vec3(0, 0, 1));
        // Moving 1 from z 8.2 must end at 9.2 with no horizontal collision, so nothing near the
        // sign stopped the player short.
        assertEquals(9.2, player.getZ(), 1e-6);
        assertFalse(player.horizontalCollision);
    }

    @Test
    void theSaplingGrowsIntoALemonTreeAsTheGameRuns() {
        BlockPos sapling = new BlockPos(-20, 64, -20);
        level.setBlockAndUpdate(sapling.below(), Blocks.GRASS_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(sapling, ModBlocks.LEMON_SAPLING.get().defaultBlockState());
        // Ticks one at a time until the sapling block changes, capped at 200,000 ticks so a
        // sapling that never grows fails the checks below instead of hanging.
        for (int i = 0; i < 200_000 && level.getBlockState(sapling).is(ModBlocks.LEMON_SAPLING.get()); i++) {
            game.tick(1);
        }
        // Keeps non-air blocks within Manhattan distance 30 at or above y 64; this leaves out the
        // grass at y 63 and the other test's signs, which lie 60 away.
        List<BlockState> tree = level.getNonAirPositions().stream()
                .filter(p -> p.distManhattan(sapling) < 30 && p.getY() >= 64).map(level::getBlockState).toList();
        long logs = tree.stream().filter(s -> s.is(ModBlocks.LEMON_LOG.get())).count();
        List<BlockState> leaves = tree.stream().filter(s -> s.is(ModBlocks.LEMON_LEAVES.get())).toList();
        // The trunk starts in the sapling's own space.
        assertTrue(level.getBlockState(sapling).is(ModBlocks.LEMON_LOG.get()));
        assertTrue(logs >= 6 && logs <= 13, logs + " logs");
        // Every collected block is a log or a leaf, so nothing else appeared around the tree.
        assertEquals(tree.size(), logs + leaves.size());
        // Leaves with and without lemons must both be present.
        assertTrue(leaves.stream().anyMatch(s -> s.getValue(LemonLeavesBlock.LEMONS)));
        assertTrue(leaves.stream().anyMatch(s -> !s.getValue(LemonLeavesBlock.LEMONS)));
    }

    @Test
    void eatingALemonFeedsAndGivesNauseaAndRegeneration() {
        // Hunger starts at 10 with no saturation so the gains below read off directly.
        player.foodLevel = 10;
        player.saturationLevel = 0;
        ItemStack lemons = new ItemStack(ModItems.LEMON.get(), 2);
        assertEquals(16, lemons.getUseDuration(player));
        // Finishing the use eats one of the two lemons.
        lemons.finishUsingItem(level, player);
        assertEquals(1, lemons.getCount());
        // Food goes from 10 to 13, so one lemon restores 3.
        assertEquals(13, player.foodLevel);
        assertEquals(1.8F, player.saturationLevel, 1e-5F);
        // At 20 ticks a second, nausea lasts 3 seconds and regeneration 4.
        assertEquals(60, player.getEffect(MobEffects.CONFUSION).getDuration());
        assertEquals(80, player.getEffect(MobEffects.REGENERATION).getDuration());
    }
}
