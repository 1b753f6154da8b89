/*
 * Declares one block entity type per trophy block color and queues each on a deferred register for
 * the "lorsaren" namespace. Each type is built only when that register fires, binding a block
 * entity constructor to the single block from ModBlocks it may be attached to. register must be
 * called with the mod event bus before any supplier here can return a value.
 */
package com.lorsaren.knextras.item;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.entity.TrophyBlackBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyBronzeBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyDiamondBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyGoldBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyPaperBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyRedBlockEntity;
import com.lorsaren.knextras.block.entity.TrophySilverBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * Uses the same namespace as the armor materials and creative tab, so ids come out as
     * lorsaren:trophy_block_black and so on.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "lorsaren");

    /**
     * ModBlocks.TROPHY_BLOCK_BLACK.get() sits inside the lambda so the block is read when
     * registration runs, not when this class loads. build(null) supplies no data fixer type. Every
     * other color below repeats this pattern, so a new color needs both an entry here and a
     * matching block in ModBlocks.
     */
    public static final Supplier<BlockEntityType<TrophyBlackBlockEntity>> TROPHY_BLOCK_BLACK = BLOCK_ENTITIES.register("trophy_block_black",
            () -> BlockEntityType.Builder.of(TrophyBlackBlockEntity::new, ModBlocks.TROPHY_BLOCK_BLACK.get()).build(null));
    public static final Supplier<BlockEntityType<TrophyDiamondBlockEntity>> TROPHY_BLOCK_DIAMOND = BLOCK_ENTITIES.register("trophy_block_diamond",
            () -> BlockEntityType.Builder.of(TrophyDiamondBlockEntity::new, ModBlocks.TROPHY_BLOCK_DIAMOND.get()).build(null));
    public static final Supplier<BlockEntityType<TrophyGoldBlockEntity>> TROPHY_BLOCK_GOLD = BLOCK_ENTITIES.register("trophy_block_gold",
            () -> BlockEntityType.Builder.of(TrophyGoldBlockEntity::new, ModBlocks.TROPHY_BLOCK_GOLD.get()).build(null));
    public static final Supplier<BlockEntityType<TrophyBronzeBlockEntity>> TROPHY_BLOCK_BRONZE = BLOCK_ENTITIES.register("trophy_block_bronze",
            () -> BlockEntityType.Builder.of(TrophyBronzeBlockEntity::new, ModBlocks.TROPHY_BLOCK_BRONZE.get()).build(null));
    public static final Supplier<BlockEntityType<TrophyPaperBlockEntity>> TROPHY_BLOCK_PAPER = BLOCK_ENTITIES.register("trophy_block_paper",
            () -> BlockEntityType.Builder.of(TrophyPaperBlockEntity::new, ModBlocks.TROPHY_BLOCK_PAPER.get()).build(null));
    public static final Supplier<BlockEntityType<TrophyRedBlockEntity>> TROPHY_BLOCK_RED = BLOCK_ENTITIES.register("trophy_block_red",
            () -> BlockEntityType.Builder.of(TrophyRedBlockEntity::new, ModBlocks.TROPHY_BLOCK_RED.get()).build(null));
    public static final Supplier<BlockEntityType<TrophySilverBlockEntity>> TROPHY_BLOCK_SILVER = BLOCK_ENTITIES.register("trophy_block_silver",
            () -> BlockEntityType.Builder.of(TrophySilverBlockEntity::new, ModBlocks.TROPHY_BLOCK_SILVER.get()).build(null));


    /**
     * Without this call the deferred entries never register and the suppliers above cannot
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
