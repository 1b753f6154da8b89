package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.entity.TrophyBaseBlockEntity;
import com.lorsaren.knextras.block.entity.TrophyGoldBlockEntity;
import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.screen.TrophyGoldMenu;
import com.lorsaren.knextras.screen.TrophyGoldScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 6: a placed trophy holds an item and a name through its menu, saving, rendering and its drop. */
class TrophyTest {
    static final ModLoading.Loaded GAME = ModLoading.load(Dist.CLIENT);
    static final ServerPlayer PLAYER = GAME.player();
    static final ServerLevel LEVEL = GAME.level();
    static final BlockPos POS = new BlockPos(1, 0, 1);
    static final BlockHitResult HIT = new BlockHitResult(new Vec3(1.5, 0.5, 1.5), Direction.UP, POS, false);

    /** The player places the trophy item at POS and uses the placed block. */
    static AbstractContainerMenu placeAndUse(ItemStack trophy) {
        PLAYER.getInventory().setItem(PLAYER.getInventory().selected, trophy);
        trophy.useOn(new UseOnContext(PLAYER, InteractionHand.MAIN_HAND, HIT));
        LEVEL.getBlockState(POS).useWithoutItem(LEVEL, PLAYER, HIT);
        return PLAYER.containerMenu;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void placedTrophyKeepsItsItemThroughMenuRendererAndDrop() {
        ItemStack named = new ItemStack(ModBlocks.TROPHY_BLOCK_GOLD.get());
        named.set(DataComponents.CUSTOM_NAME, Component.literal("Cup"));
        AbstractContainerMenu menu = placeAndUse(named);
        TrophyBaseBlockEntity trophy = assertInstanceOf(TrophyGoldBlockEntity.class, LEVEL.getBlockEntity(POS));
        assertInstanceOf(TrophyGoldMenu.class, menu);
        TrophyGoldScreen screen = assertInstanceOf(TrophyGoldScreen.class, Minecraft.getInstance().screen);
        assertEquals("Cup", screen.getTitle().getString());
        TrophyBaseBlockEntity client = (TrophyBaseBlockEntity) GAME.client().level().getBlockEntity(POS);
        assertSame(client, screen.getMenu().getSlot(0).container);

        // Shift-click a diamond from the inventory into the trophy; the client's copy follows.
        PLAYER.getInventory().setItem(9, new ItemStack(Items.DIAMOND));
        menu.quickMoveStack(PLAYER, 1);
        GuiGraphics graphics = new GuiGraphics(427, 240, new MultiBufferSource.BufferSource());
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.getDrawn().stream().anyMatch(d -> d.content() instanceof ItemStack s && s.is(Items.DIAMOND)));
        assertEquals("lorsaren:textures/gui/trophy_gold.png", graphics.getDrawn().get(0).texture().toString());
        PLAYER.closeContainer();
        assertTrue(trophy.getItem(0).is(Items.DIAMOND));
        BlockEntityRenderer renderer = ((BlockEntityRendererProvider) GAME.client().renderers().getBlockEntityRenderers()
                .get(ModBlockEntities.TROPHY_BLOCK_GOLD.get())).create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().getItemRenderer()));
        renderer.render(client, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0, 0);
        assertTrue(Minecraft.getInstance().getItemRenderer().getRendered().get(0).stack().is(Items.DIAMOND));

        // Breaking it closes the menu and drops the trophy with its item and name, which placing brings back.
        placeAndUse(ItemStack.EMPTY);
        LEVEL.destroyBlock(POS, true);
        PLAYER.tick();
        assertNull(PLAYER.containerMenu);
        ItemStack drop = LEVEL.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem())
                .filter(s -> s.is(ModBlocks.TROPHY_BLOCK_GOLD.get().asItem())).findFirst().orElseThrow();
        placeAndUse(drop);
        TrophyBaseBlockEntity placed = (TrophyBaseBlockEntity) LEVEL.getBlockEntity(POS);
        assertTrue(placed.getItem(0).is(Items.DIAMOND));
        assertEquals("Cup", placed.getName().getString());
        PLAYER.closeContainer();
        LEVEL.destroyBlock(POS, false);
    }

    @Test
    void menuIsValidWhileItsTrophyStandsInReach() {
        AbstractContainerMenu menu = placeAndUse(new ItemStack(ModBlocks.TROPHY_BLOCK_GOLD.get()));
        assertTrue(menu.stillValid(PLAYER));
        PLAYER.moveTo(20, 0, 1, 0, 0);
        assertFalse(menu.stillValid(PLAYER));
        PLAYER.moveTo(0.5, 0, 0.5, 0, 0);
        LEVEL.setBlockAndUpdate(POS, ModBlocks.TROPHY_BLOCK_SILVER.get().defaultBlockState());
        assertFalse(menu.stillValid(PLAYER));
        PLAYER.closeContainer();
        LEVEL.destroyBlock(POS, false);
    }
}
