package com.lorsaren.knextras.block;

import static net.minecraft.core.Direction.EAST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.block.custom.EvanSponge;
import com.lorsaren.knextras.component.ModDataComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 3: the Evan sponge soaks up lava, quenches, fills buckets and keeps its lava as an item. */
class EvanSpongeTest {
    static final ModLoading.Loaded GAME = ModLoading.load(Dist.CLIENT);
    static final ServerLevel LEVEL = GAME.level();
    static final EvanSponge SPONGE = ModBlocks.EVAN_SPONGE.get();

    /** The player places the stack at pos, on obsidian; returns the LAVA it then holds. */
    static int place(ItemStack stack, BlockPos pos) {
        set(pos.below(), Blocks.OBSIDIAN, 0);
        ((BlockItem) stack.getItem()).place(new BlockPlaceContext(GAME.player(), InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(Vec3.ZERO, Direction.UP, pos.below(), false)));
        return LEVEL.getBlockState(pos).getValue(EvanSponge.LAVA);
    }

    /** Sets lava (a source at 0, flowing above), a sponge with that LAVA, or another block. */
    static void set(BlockPos pos, Block block, int value) {
        LEVEL.setBlockAndUpdate(pos, block == Blocks.LAVA ? block.defaultBlockState().setValue(LiquidBlock.LEVEL, value)
                : block == SPONGE ? block.defaultBlockState().setValue(EvanSponge.LAVA, value) : block.defaultBlockState());
    }

    static boolean is(BlockPos pos, Block block) {
        return LEVEL.getBlockState(pos).is(block);
    }

    @Test
    void soaksUpLavaAndQuenches() {
        BlockPos pos = new BlockPos(100, 70, 100);
        set(pos.east(), Blocks.LAVA, 0);
        set(pos.relative(EAST, 2), Blocks.LAVA, 2);
        set(pos.relative(EAST, 3), Blocks.LAVA, 0);
        set(pos.north(), Blocks.LAVA, 0);
        set(pos.west(), Blocks.LAVA, 3);
        int sounds = LEVEL.playedSounds().size();
        assertEquals(3, place(new ItemStack(SPONGE), pos));
        // The client is sent the sponge as it stands once it has soaked the lava up.
        assertEquals(3, GAME.client().level().getBlockState(pos).getValue(EvanSponge.LAVA));
        assertEquals(3, LEVEL.getBlockState(pos).getLightEmission());
        assertTrue(is(pos.east(), Blocks.AIR) && is(pos.relative(EAST, 3), Blocks.AIR) && is(pos.north(), Blocks.AIR));
        assertTrue(is(pos.relative(EAST, 2), Blocks.LAVA) && is(pos.west(), Blocks.LAVA));
        assertEquals(List.of(SoundEvents.LAVA_EXTINGUISH), LEVEL.playedSounds().subList(sounds, LEVEL.playedSounds().size())
                .stream().map(Level.PlayedSound::sound).toList());

        set(pos.south(), Blocks.WATER, 0);
        assertTrue(is(pos, Blocks.OBSIDIAN));
        assertEquals(1501, LEVEL.levelEvents().get(LEVEL.levelEvents().size() - 1).type());
    }

    @Test
    void capacityBucketItemAndRain() {
        // 20 sources in reach (a 5x5 layer but its centre and corners): it stops at 16.
        BlockPos pos = new BlockPos(200, 70, 200);
        List<BlockPos> sources = new ArrayList<>();
        for (int i = 1; i < 24; i++) {
            if (i != 12 && i != 4 && i != 20) {
                sources.add(pos.offset(i % 5 - 2, 0, i / 5 - 2));
                set(sources.get(sources.size() - 1), Blocks.LAVA, 0);
            }
        }
        assertEquals(16, place(new ItemStack(SPONGE), pos));
        assertEquals(4, sources.stream().filter(p -> is(p, Blocks.LAVA)).count());
        // A wall stops the search that flowing lava carries on.
        BlockPos walled = new BlockPos(300, 70, 300);
        set(walled.east(), Blocks.LAVA, 2);
        set(walled.relative(EAST, 2), Blocks.OBSIDIAN, 0);
        set(walled.relative(EAST, 3), Blocks.LAVA, 0);
        assertEquals(0, place(new ItemStack(SPONGE), walled));
        assertTrue(is(walled.relative(EAST, 3), Blocks.LAVA));

        // A bucket takes one unit out; an empty sponge gives nothing.
        BlockPos b = new BlockPos(400, 70, 400);
        set(b, SPONGE, 5);
        assertSame(Items.LAVA_BUCKET, SPONGE.pickupBlock(GAME.player(), LEVEL, b, LEVEL.getBlockState(b)).getItem());
        assertEquals(4, LEVEL.getBlockState(b).getValue(EvanSponge.LAVA));
        set(b, SPONGE, 0);
        assertTrue(SPONGE.pickupBlock(GAME.player(), LEVEL, b, LEVEL.getBlockState(b)).isEmpty());

        // The drop keeps the lava; placing restores it (20 places as 16); the tooltip shows it.
        List<ItemStack> drops = SPONGE.defaultBlockState().setValue(EvanSponge.LAVA, 7).getDrops(new LootParams.Builder(LEVEL));
        assertEquals(1, drops.size());
        assertEquals(7, drops.get(0).get(ModDataComponents.STORED_LAVA.get()));
        assertEquals(List.of("tooltip.lorsaren.evan_sponge.filled", 7, 16), tooltip(drops.get(0)));
        assertEquals(List.of("tooltip.lorsaren.evan_sponge.empty"), tooltip(new ItemStack(SPONGE)));
        assertEquals(7, place(drops.get(0), new BlockPos(500, 70, 500)));
        drops.get(0).set(ModDataComponents.STORED_LAVA.get(), 20);
        drops.get(0).setCount(1);
        assertEquals(16, place(drops.get(0), new BlockPos(500, 70, 510)));
        assertEquals(15, LEVEL.getBlockState(new BlockPos(500, 70, 510)).getLightEmission());

        // Rain quenches a sponge holding lava on a random tick, with nothing changing around it; never an empty one
        // (not even beside water).
        BlockPos r = new BlockPos(600, 70, 600);
        set(r, SPONGE, 0);
        set(r.east(), SPONGE, 1);
        set(r.west(), Blocks.WATER, 0);
        LEVEL.setRainLevel(1.0F);
        for (int i = 0; i < 20000 && is(r.east(), SPONGE); i++) {
            GAME.tick(1);
        }
        assertTrue(is(r, SPONGE) && is(r.east(), Blocks.OBSIDIAN));
        LEVEL.setRainLevel(0.0F);
    }

    static List<Object> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        TranslatableContents t = (TranslatableContents) lines.get(0).getContents();
        List<Object> out = new ArrayList<>(List.of(t.getKey()));
        out.addAll(List.of(t.getArgs()));
        return out;
    }
}
