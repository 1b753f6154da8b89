/*
 * Breaks mod blocks as the player, or asks block states for their drops directly, and checks what
 * the loot tables give for lemon leaves, slabs, doors, the potted sapling, the trophy and the
 * sponge, with and without tools, Fortune and explosions. One static game, player, level and
 * position are shared by every test, so each step places the block at POS before breaking it.
 * Checks that depend on chance reseed the level's random source first so the same rolls repeat
 * from run to run. The last test only looks for generated files on the classpath.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.custom.EvanSponge;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;
import com.lorsaren.knextras.block.entity.TrophyBaseBlockEntity;
import com.lorsaren.knextras.component.ModDataComponents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.DataGen;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Jobs 3, 6, 7 and 21: a broken block drops what the mod's loot table gives; the mod's jar carries its generated data. */
class LootTest {
    static final ModLoading.Loaded GAME = ModLoading.load(Dist.CLIENT);
    static final ServerPlayer PLAYER = GAME.player();
    static final ServerLevel LEVEL = GAME.level();
    /**
     * Every placement and break in these tests happens at this one position.
     */
    static final BlockPos POS = new BlockPos(3, 0, 3);
    static final BlockState LEAVES = ModBlocks.LEMON_LEAVES.get().defaultBlockState();
    /**
     * The same leaves with LEMONS set, used for the fruit-bearing drops.
     */
    static final BlockState LEMONS = LEAVES.setValue(LemonLeavesBlock.LEMONS, true);

    /** Counts and ids, e.g. "2 lorsaren:lemon". */
    static List<String> describe(List<ItemStack> stacks) {
        // Turns each stack into its count and item id, so whole drop lists can be compared as
        // plain strings.
        return stacks.stream().map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem())).collect(Collectors.toList());
    }

    /** The player, holding the tool, breaks the block at POS; returns what dropped. */
    static List<ItemStack> breakWith(ItemStack tool) {
        // Puts the tool in the selected hotbar slot so destroyBlock breaks with it;
        // ItemStack.EMPTY means breaking by hand.
        PLAYER.getInventory().setItem(PLAYER.getInventory().selected, tool);
        // destroyBlock returns false when the block was not broken, which would leave nothing to
        // check.
        assertTrue(PLAYER.gameMode.destroyBlock(POS));
        List<ItemStack> drops = new ArrayList<>();
        // Every item entity in the level counts as a drop and is discarded, so the next break
        // starts with none left over.
        for (Entity entity : LEVEL.getAllEntities()) {
            if (entity instanceof ItemEntity item) {
                drops.add(item.getItem());
                item.discard();
            }
        }
        return drops;
    }

    static List<String> drops(BlockState state, ItemStack tool, float explosionRadius) {
        // Builds loot parameters directly, without a player or a real break; the tool and the
        // explosion radius feed the tables' tool, enchantment and explosion conditions.
        LootParams.Builder params = new LootParams.Builder(LEVEL);
        params.tool = tool;
        params.explosionRadius = explosionRadius;
        return describe(state.getDrops(params));
    }

    @Test
    void brokenBlocksDropWhatTheirTablesGive() {
        // Leaves with lemons, by hand: one or two lemons each time, a sapling now and then, never the leaves.
        int saplings = 0;
        // Reseeding makes the 200 breaks below roll the same sequence on each run, so the sapling
        // bounds stay stable.
        LEVEL.getRandom().setSeed(19);
        for (int i = 0; i < 200; i++) {
            LEVEL.setBlockAndUpdate(POS, LEMONS);
            List<String> drops = describe(breakWith(ItemStack.EMPTY));
            // Takes out one sapling entry if there is one and counts it, so only the lemon entry
            // is left to check.
            saplings += drops.remove("1 lorsaren:lemon_sapling") ? 1 : 0;
            assertTrue(drops.equals(List.of("1 lorsaren:lemon")) || drops.equals(List.of("2 lorsaren:lemon")), drops::toString);
        }
        // Over 200 breaks, saplings must appear at least once and fewer than 30 times, under 15%
        // of breaks.
        assertTrue(saplings > 0 && saplings < 30, "saplings: " + saplings);
        LEVEL.setBlockAndUpdate(POS, LEMONS);
        // With shears the first drop is the leaves block itself.
        assertEquals("1 lorsaren:lemon_leaves", describe(breakWith(new ItemStack(Items.SHEARS))).get(0));

        LEVEL.setBlockAndUpdate(POS, ModBlocks.LEMON_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE));
        // A double slab drops one stack of two slabs.
        assertEquals(List.of("2 lorsaren:lemon_slab"), describe(breakWith(ItemStack.EMPTY)));
        LEVEL.setBlockAndUpdate(POS, ModBlocks.POTTED_LEMON_SAPLING.get().defaultBlockState());
        // The pot and the sapling drop as two stacks, in this order.
        assertEquals(List.of("1 minecraft:flower_pot", "1 lorsaren:lemon_sapling"), describe(breakWith(ItemStack.EMPTY)));

        // A named trophy keeps its name and item, a sponge its lava.
        LEVEL.setBlockAndUpdate(POS, ModBlocks.TROPHY_BLOCK_GOLD.get().defaultBlockState());
        // The cast needs the gold trophy block to carry a TrophyBaseBlockEntity.
        TrophyBaseBlockEntity trophy = (TrophyBaseBlockEntity) LEVEL.getBlockEntity(POS);
        trophy.setItem(0, new ItemStack(Items.DIAMOND));
        trophy.setCustomName(Component.literal("Cup"));
        List<ItemStack> drops = breakWith(ItemStack.EMPTY);
        assertEquals(List.of("1 lorsaren:trophy_block_gold"), describe(drops));
        // The name given to the block entity comes back as the CUSTOM_NAME component of the
        // dropped item.
        assertEquals("Cup", drops.get(0).get(DataComponents.CUSTOM_NAME).getString());
        NonNullList<ItemStack> held = NonNullList.withSize(1, ItemStack.EMPTY);
        // The CONTAINER component's contents are copied into a one-slot list to read the stored
        // diamond.
        drops.get(0).get(DataComponents.CONTAINER).copyInto(held);
        assertTrue(held.get(0).is(Items.DIAMOND));
        LEVEL.setBlockAndUpdate(POS, ModBlocks.EVAN_SPONGE.get().defaultBlockState().setValue(EvanSponge.LAVA, 5));
        // The LAVA value 5 set on the block comes back as the STORED_LAVA component of the dropped
        // item.
        assertEquals(5, breakWith(ItemStack.EMPTY).get(0).get(ModDataComponents.STORED_LAVA.get()));
    }

    @Test
    void tablesFollowStateToolFortuneAndExplosions() {
        // Leaves without LEMONS give no lemons; Fortune III adds up to three: 1 to 5.
        ItemStack fortune = new ItemStack(Items.DIAMOND);
        // Starts from an empty enchantment set and adds Fortune at level 3, looked up in the data
        // run's registries.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(DataGen.registries().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE), 3);
        fortune.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        Set<String> lemons = new HashSet<>();
        LEVEL.getRandom().setSeed(19);
        for (int i = 0; i < 200; i++) {
            // Leaves without lemons, broken by hand, may drop nothing or one sapling and nothing
            // else.
            assertTrue(drops(LEAVES, ItemStack.EMPTY, 0).stream().allMatch("1 lorsaren:lemon_sapling"::equals));
            // Gathers every distinct lemon count seen over 200 rolls; with the seed fixed the set
            // must hold each count from 1 to 5.
            drops(LEMONS, fortune, 0).stream().filter(d -> d.endsWith(":lemon")).forEach(lemons::add);
        }
        assertEquals(Set.of("1 lorsaren:lemon", "2 lorsaren:lemon", "3 lorsaren:lemon", "4 lorsaren:lemon", "5 lorsaren:lemon"), lemons);

        // A door drops from its lower half only; a single slab is one slab.
        BlockState door = ModBlocks.LEMON_DOOR.get().defaultBlockState();
        assertEquals(List.of("1 lorsaren:lemon_door"), drops(door, ItemStack.EMPTY, 0));
        // The upper half drops nothing, so a broken door gives a single item.
        assertEquals(List.of(), drops(door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), ItemStack.EMPTY, 0));
        assertEquals(List.of("1 lorsaren:lemon_slab"), drops(ModBlocks.LEMON_SLAB.get().defaultBlockState(), ItemStack.EMPTY, 0));

        // A huge explosion: nothing survives it, and the lemons and slabs decay away.
        for (BlockState state : List.of(LEMONS, door, ModBlocks.LEMON_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE),
                ModBlocks.EVAN_SPONGE.get().defaultBlockState())) {
            // The survives_explosion condition passes with chance 1 / radius, here one in a
            // billion, so every list comes out empty.
            assertEquals(List.of(), drops(state, ItemStack.EMPTY, 1.0E9F));
        }
    }

    /** The build packs the data run's output with the mod's classes and resources, which the tests run on. */
    @Test
    void theModCarriesItsGeneratedData() {
        // A leading slash looks the path up from the classpath root, so these generated files must
        // be packed where the tests run.
        assertNotNull(LootTest.class.getResource("/data/lorsaren/loot_table/blocks/lemon_leaves.json"));
        assertNotNull(LootTest.class.getResource("/assets/lorsaren/lang/en_us.json"));
    }
}
